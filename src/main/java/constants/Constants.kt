/*
 * Gives short local names to kotlin-reflect's internal constant value classes and adds overloaded
 * factories that pick the class from the argument's static type.
 */
package constants

import kotlin.reflect.jvm.internal.impl.resolve.constants.BooleanValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.DoubleValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.FloatValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UByteValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UIntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ULongValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UShortValue

// The constant values of deserialized annotation arguments: kotlin-reflect's constant classes.

typealias ConstValue = ConstantValue<*>
/**
 * Each alias only renames the class; its constructors and members stay kotlin-reflect's own.
 */
typealias AnnotationConst = kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
typealias ArrayConst = kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
typealias ByteConst = kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue
typealias CharConst = kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue
typealias ClassLiteralConst = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
typealias EnumConst = kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
typealias IntConst = kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
typealias LongConst = kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue
typealias ShortConst = kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue
typealias StringConst = kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
typealias TypedArrayConst = kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue

/** An unsigned constant of the value's width. */
fun UnsignedConst(value: Byte): ConstValue = UByteValue(value)
/**
 * The overload is chosen at compile time: UnsignedConst(5) takes the Int overload and builds a
 * UIntValue, UnsignedConst(5L) builds a ULongValue, and a Short argument needs an explicit
 * 5.toShort().
 */
fun UnsignedConst(value: Short): ConstValue = UShortValue(value)
fun UnsignedConst(value: Int): ConstValue = UIntValue(value)
/**
 * Each factory returns ConstValue, the star-projected ConstantValue, so callers see the concrete
 * class only by checking it.
 */
fun UnsignedConst(value: Long): ConstValue = ULongValue(value)

/** A floating point or boolean constant. */
fun PrimitiveConst(value: Float): ConstValue = FloatValue(value)
/**
 * A Double literal such as 1.5 resolves here and builds a DoubleValue, while 1.5f takes the Float
 * overload.
 */
fun PrimitiveConst(value: Double): ConstValue = DoubleValue(value)
fun PrimitiveConst(value: Boolean): ConstValue = BooleanValue(value)

/** An argument that could not be read, with the reason. */
fun ErrorConst(message: String): ConstValue = ErrorValue.ErrorValueWithMessage(message)
