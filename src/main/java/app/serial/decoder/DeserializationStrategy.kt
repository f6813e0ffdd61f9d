package app.serial.decoder

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Reads a value of type T through this package's Decoder, as kotlinx's strategy does through its
 * own.
 */
public interface DeserializationStrategy<out T> {
    /**
     * Describes the shape of T, so the decoder knows which elements to expect.
     */
    public val descriptor: SerialDescriptor

    public fun deserialize(decoder: Decoder): T
}
