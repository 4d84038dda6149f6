/*
 * Gathers unrelated helpers: null-tolerant equality, paging transforms, overflow-checked Long
 * arithmetic, inclusive date-field bounds checks, a gestures settings builder, and a type
 * expansion that picks its result from flexibility and a variance code. Most helpers are stateless
 * companion functions. The instance methods come from Marker and M_2.
 */
package app.utils

import androidx.paging.o0_2
import androidx.paging.p0_2
import androidx.paging.v0_2
import androidx.paging.w0_2
import app.attributes.Flexibility
import app.attributes.TypeAttributes
import app.builtins.BuiltInsLookup
import app.common.Marker
import app.descriptors.TypeSubstitutor
import app.time.DateField
import app.time.DateFieldType
import com.google.android.gms.internal.measurement.zzqr
import com.google.android.gms.measurement.internal.M_2
import com.google.android.gms.measurement.internal.O_2
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import kotlin.reflect.jvm.internal.impl.types.C_2
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlin.reflect.jvm.internal.impl.types.e0_2
import kotlin.reflect.jvm.internal.impl.types.g0_2
import kotlin.reflect.jvm.internal.impl.types.m0_2
import org.joda.time.IllegalFieldValueException

internal class Utils() : Marker, M_2 {

    /**
     * The kind argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(kind: Int) : this()

    companion object {
        // Identity is checked first, so two nulls are equal. If only one side is null, the result
        // is false and equals is never called.
        inline fun areEqual(a: Any?, b: Any?): Boolean {
            return if (a === b) true
            else {
                a != null && b != null && a == b
            }
        }

        // Wraps mapFunction and the receiver's a in v0_2 and passes b and c through unchanged.
        fun <T : Any> p0_2<T>.mapPagingData(mapFunction: suspend (T) -> T): p0_2<T> =
            p0_2(
                v0_2(
                    mapFunction,
                    a
                ),
                b,
                c,
                o0_2.a
            )

        // Same shape as mapPagingData, except each item's transform returns a List, wrapped in
        // w0_2.
        fun <T : Any> p0_2<T>.flatMapPagingData(flatMapFunction: suspend (T) -> List<T>): p0_2<T> =
            p0_2(
                w0_2(
                    flatMapFunction,
                    a
                ),
                b,
                c,
                o0_2.a
            )

        fun addExact(x: Long, y: Long): Long {
            val r = x + y
            // Overflow happens only when both operands differ in sign from the result. For
            // example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, so both xor values are negative
            // and this throws.
            if (((x xor r) and (y xor r)) < 0L) {
                throw ArithmeticException("The calculation caused an overflow: $x + $y")
            }
            return r
        }

        fun subtractExact(
            x: Long,
            y: Long,
        ): Long {
            val r: Long = x - y
            // Overflow needs operands of different signs and a result whose sign differs from x.
            // For example, Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE, so this throws.
            if (((x xor y) and (x xor r)) < 0L) {
                throw ArithmeticException("The calculation caused an overflow: $x - $y")
            }
            return r
        }

        fun Long.toIntExact(): Int {
            // Round-trips through Int. 2147483648L becomes -2147483648 and no longer matches, so
            // it throws; any value within Int range passes.
            if (toInt().toLong() != this) {
                throw ArithmeticException("Value cannot fit in an int: $this")
            }
            return toInt()
        }

        fun verifyFieldValueBounds(
            field: DateField,
            value: Int,
            lowerBound: Int,
            upperBound: Int,
        ) {
            // Both bounds are inclusive. With bounds 1..12, the value 12 passes and 13 throws.
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(field.fieldType(), value, lowerBound, upperBound)
            }
        }

        // Same inclusive check, but it takes the field type directly instead of reading it from a
        // DateField.
        fun verifyFieldValueBounds(
            key: DateFieldType.Standard,
            value: Int,
            lowerBound: Int,
            upperBound: Int,
        ): Unit = if (value < lowerBound || value > upperBound) {
            throw IllegalFieldValueException(
                key,
                value,
                lowerBound,
                upperBound,
            )
        } else Unit

        // Each call starts a fresh Builder, so settings not set in block keep the Builder's
        // defaults.
        fun createGesturesSettings(block: GesturesSettings.Builder.() -> Unit): GesturesSettings =
            GesturesSettings.Builder().apply(block).build()

    }
    fun getExpandedType(
        typeSubstitutor: TypeSubstitutor,
        typeAttr: TypeAttributes,
        typeParameterUpperBoundEraser: b0_2,
        erasedUpperBound: C_2,
    ): e0_2 {
        if (typeAttr !is TypeAttributes) {
            return g0_2(3, erasedUpperBound)
        } else {
            // Attributes that do not allow flexibility are copied as INFLEXIBLE, so they always
            // take the variance branch below.
            val typeAttrWithNotNullableFlexibility =
                if (typeAttr.allowsFlexibility) typeAttr else TypeAttributes.copyOf(
                    typeAttr,
                    Flexibility.INFLEXIBLE,
                    false,
                    null,
                    null,
                    61
                )
            val inflexibleResult =
                when (typeAttrWithNotNullableFlexibility.flexibility) {
                    Flexibility.INFLEXIBLE, Flexibility.FLEXIBLE_UPPER_BOUND -> {
                        // Variance is passed as a code: 1, 2 or 3.
                        when (typeSubstitutor.varianceCode()) {
                            // Code 2 ignores erasedUpperBound and uses the bound type looked up
                            // for the substitutor's descriptor.
                            2 -> {
                                g0_2(1, BuiltInsLookup.forDescriptor(typeSubstitutor).boundType())
                            }

                            1, 3 -> {
                                // Only an upper bound whose constructor has no parameters is
                                // handed to m0_2.l. A parameterised bound is returned as g0_2 with
                                // code 3.
                                if (erasedUpperBound.constructor.parameters.isEmpty()) m0_2.l(
                                    typeSubstitutor,
                                    typeAttrWithNotNullableFlexibility
                                ) else g0_2(
                                    3,
                                    erasedUpperBound
                                )
                            }

                            else -> throw NullPointerException()
                        }
                    }

                    // Lower-bound flexibility skips the variance check and wraps erasedUpperBound
                    // with code 1.
                    Flexibility.FLEXIBLE_LOWER_BOUND -> {
                        g0_2(1, erasedUpperBound)
                    }
                }
            return inflexibleResult
        }
    }

    override fun zza(): Any {
        // Reading the list makes sure its holder is initialised first.
        O_2.a
        // The result is whatever zzqr.zzd() returns, typed as Any.
        return zzqr.zzd()
    }
}
