/*
 * Provides a first-letter capitalization helper and a lookup table mapping each primitive,
 * unsigned, array, Unit and Void class, plus one extra class, to its built-in serializer.
 */
@file:JvmName("BuiltinSerializers")

package serialization.builtins

import java.util.Locale

/**
 * Only a lowercase first character is title-cased, with Locale.ROOT so the result does not depend
 * on the device locale: "bill" becomes "Bill", while "Bill" and an empty string come back
 * unchanged.
 */
internal fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

/**
 * Built-in serializers keyed by the class they handle.
 */
@OptIn(ExperimentalUnsignedTypes::class)
internal val serializersByType = mapOf(
    String::class to StringSerializer,
    Char::class to CharSerializer,
    CharArray::class to CharArraySerializer,
    Double::class to DoubleSerializer,
    DoubleArray::class to DoubleArraySerializer,
    Float::class to FloatSerializer,
    FloatArray::class to FloatArraySerializer,
    Long::class to LongSerializer,
    LongArray::class to LongArraySerializer,
    ULong::class to ULongSerializer,
    ULongArray::class to ULongArraySerializer,
    Int::class to IntSerializer,
    IntArray::class to IntArraySerializer,
    UInt::class to UIntSerializer,
    UIntArray::class to UIntArraySerializer,
    Short::class to ShortSerializer,
    ShortArray::class to ShortArraySerializer,
    UShort::class to UShortSerializer,
    UShortArray::class to UShortArraySerializer,
    Byte::class to ByteSerializer,
    ByteArray::class to ByteArraySerializer,
    UByte::class to UByteSerializer,
    UByteArray::class to UByteArraySerializer,
    Boolean::class to BooleanSerializer,
    BooleanArray::class to BooleanArraySerializer,
    Unit::class to UnitSerializer,
    Void::class to VoidSerializer,
    qg.a_2::class to ExtraTypeSerializer,
)
