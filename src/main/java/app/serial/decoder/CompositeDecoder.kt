/*
 * Declares how a structured value is read element by element: each element read takes the
 * structure's descriptor and an element index, and each is typed by its return type.
 * decodeSerializableElement handles nested values through a deserializer and an optional previous
 * value. decodeInlineElement hands back a plain Decoder. endStructure receives the descriptor when
 * reading is done.
 */
package app.serial.decoder

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

public interface CompositeDecoder {
    public val serializersModule: SerializersModule

    public fun decodeElementIndex(descriptor: SerialDescriptor): Int

    /**
     * Defaults to false, so an implementation reports true only by overriding it.
     */
    public fun decodeSequentially(): Boolean = false

    public fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    public fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    public fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    public fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    public fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    public fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    public fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    public fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    public fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    public fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder

    public fun <T : Any> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<out T>,
        previousValue: T? = null
    ): T

    public fun endStructure(descriptor: SerialDescriptor)

    /**
     * The default of -1 can never be a real collection size, so it marks that this decoder gives
     * no size unless it overrides the method.
     */
    public fun decodeCollectionSize(descriptor: SerialDescriptor): Int = -1
}
