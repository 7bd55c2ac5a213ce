/*
 * Builds a lookup table from Kotlin classes to kotlinx.serialization serializers for the primitive
 * types, their array types, Unit, Void and several newer standard types. The private object fills
 * the map once, on its first access, and afterwards it is only read. The first entries are added
 * unconditionally. Each of the last seven is added in its own try block. If the runtime lacks one
 * of those classes, only that key is skipped, and the map and the object still get built.
 */
package app.serial

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.serializer

@OptIn(
    ExperimentalSerializationApi::class,
    ExperimentalUnsignedTypes::class,
    ExperimentalUuidApi::class,
    ExperimentalTime::class
)
private object BuiltinSerializers {
    /**
     * Keys are runtime KClass objects, so a lookup needs the exact class. A class with no entry
     * returns null from the map.
     */
    val serializersByClass: Map<KClass<*>, KSerializer<*>> =
        buildMap {
            put(String::class, String.serializer())
            put(Char::class, Char.serializer())
            put(CharArray::class, CharArraySerializer())
            put(Double::class, Double.serializer())
            put(DoubleArray::class, DoubleArraySerializer())
            put(Float::class, Float.serializer())
            put(FloatArray::class, FloatArraySerializer())
            put(Long::class, Long.serializer())
            put(LongArray::class, LongArraySerializer())
            put(ULong::class, ULong.serializer())
            put(Int::class, Int.serializer())
            put(IntArray::class, IntArraySerializer())
            put(UInt::class, UInt.serializer())
            put(Short::class, Short.serializer())
            put(ShortArray::class, ShortArraySerializer())
            put(UShort::class, UShort.serializer())
            put(Byte::class, Byte.serializer())
            put(ByteArray::class, ByteArraySerializer())
            put(UByte::class, UByte.serializer())
            put(Boolean::class, Boolean.serializer())
            put(BooleanArray::class, BooleanArraySerializer())
            put(Unit::class, Unit.serializer())
            // On the JVM, Kotlin's Nothing is represented by java.lang.Void, so Void is the key
            // for NothingSerializer.
            put(Void::class, NothingSerializer())
            // The following classes may be missing from the runtime, so they are registered only if present
            try {
                // NoClassDefFoundError is an Error, not an Exception, so it has to be caught by
                // name. Each put has its own try, so one missing class does not stop the entries
                // after it from being added.
                put(Duration::class, Duration.serializer())
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(ULongArray::class, ULongArraySerializer())
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(UIntArray::class, UIntArraySerializer())
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(UShortArray::class, UShortArraySerializer())
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(UByteArray::class, UByteArraySerializer())
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(Uuid::class, Uuid.serializer())
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(Instant::class, Instant.serializer())
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
        }
}
