/*
 * Declares how single values are read: one method per primitive type and String, enums read as an
 * Int for their descriptor, null checks, and inline values. beginStructure opens a
 * CompositeDecoder for a structured value. decodeSerializableValue simply passes this decoder to
 * the deserializer.
 */
package app.serial.decoder

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

public interface Decoder {
    public val serializersModule: SerializersModule

    public fun decodeBoolean(): Boolean

    public fun decodeByte(): Byte

    public fun decodeShort(): Short

    public fun decodeInt(): Int

    public fun decodeLong(): Long

    public fun decodeFloat(): Float

    public fun decodeDouble(): Double

    public fun decodeChar(): Char

    public fun decodeString(): String

    public fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    public fun decodeInline(descriptor: SerialDescriptor): Decoder

    /**
     * Its return type is Nothing?, so the only value it can return is null.
     */
    public fun decodeNull(): Nothing?

    public fun decodeNotNullMark(): Boolean

    public fun <T : Any> decodeSerializableValue(deserializer: DeserializationStrategy<out T>): T = deserializer.deserialize(this)

    public fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder
}
