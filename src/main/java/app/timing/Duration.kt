package app.timing

import durations.DurationUtils
import kotlin.math.sign
import ranges.LongMath
import units.DurationConverter

/**
 * The raw value keeps the amount in its upper bits and the unit in its lowest bit:
 * 0 for nanoseconds, 1 for milliseconds.
 */
@JvmInline
value class Duration internal constructor(internal val rawValue: Long) : Comparable<Duration> {

    /**
     * Returns the sum of this duration and [value].
     */
     operator fun plus(value: Duration) : Duration
     {
        // Infinite operands are returned unchanged, and values out of range fall back to
        // milliseconds, so the sum never overflows Long.
        val r = plus(this.rawValue, value.rawValue);
        return Duration(r);
     }

    override fun compareTo(other: Duration): Int {
        // Equal values return 0 here, so two equal infinities never reach plus, which throws on
        // infinities of opposite sign.
        if (rawValue == other.rawValue) return 0
        val difference = plus(rawValue, unaryMinus(other.rawValue))
        // Shifting out the unit bit matters: a difference of 0 ms has raw value 1, which would
        // otherwise report "greater".
        return (difference shr 1).sign
    }

    companion object {
        private const val NANOS_IN_MILLIS: Long = 1000000L
        /**
         * The largest amount kept in nanoseconds. Larger sums switch to milliseconds.
         */
        private const val MAX_NANOS: Long = 4611686018426999999L
        /**
         * This is MAX_NANOS / NANOS_IN_MILLIS. Any millisecond amount in this range, plus under 1
         * ms of nanoseconds, stays within MAX_NANOS.
         */
        private const val MAX_NANOS_IN_MILLIS: Long = 4611686018426L
        /**
         * This is the largest amount whose shl 1 still fits in a Long.
         */
        private const val MAX_MILLIS: Long = 4611686018427387903L

        const val ZERO: Int = 0x000

        /**
         * Adds two durations represented by raw Long values each encoded
         * using the internal representation.
         */
        fun plus(rawValue1: Long, rawValue2: Long): Long {
            return when {
                // Infinities are checked first so they win over any finite operand.
                isInfinite(rawValue1) -> {
                    // Infinite + finite = Infinite
                    if (isInfinite(rawValue2) && (rawValue2 xor rawValue1) < 0L) {
                        // can't combine infinite values of different signs
                        throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                    }
                    rawValue1
                }
                isInfinite(rawValue2) -> {
                    // finite + Infinite = Infinite
                    rawValue2
                }
                (rawValue1.toInt() and 1) == (rawValue2.toInt() and 1) -> {
                    // Each amount is within ±2^62 after shr 1, so their sum cannot overflow Long.
                    val result = (rawValue1 shr 1) + (rawValue2 shr 1)
                    if ((rawValue1.toInt() and 1) == 0) {
                        // both in nanoseconds
                        if (result in -MAX_NANOS..MAX_NANOS) {
                            // The low bit stays 0, which marks nanoseconds.
                            result shl 1
                        } else {
                            // Truncates toward zero, so 4611686018427000123 ns becomes
                            // 4611686018427 ms and drops 123 ns.
                            DurationUtils.durationOfMillis(result / NANOS_IN_MILLIS)
                        }
                    } else {
                        // both in milliseconds
                        if (result in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
                            (result * NANOS_IN_MILLIS) shl 1
                        } else {
                            // Clamped to ±MAX_MILLIS, the same values INFINITE and NEG_INFINITE
                            // are built from, so overflow yields an infinite duration.
                            DurationUtils.durationOfMillis(LongMath.coerceIn(result, -MAX_MILLIS, MAX_MILLIS))
                        }
                    }
                }
                (rawValue1.toInt() and 1) == 1 -> {
                    // rawValue1 is millis, rawValue2 is nanos
                    fromComponents(rawValue1 shr 1, rawValue2 shr 1)
                }
                else -> {
                    // rawValue1 is nanos, rawValue2 is millis
                    fromComponents(rawValue2 shr 1, rawValue1 shr 1)
                }
            }
        }

        /**
        Converts this duration represented as a Long in the internal representation
        to a Long number of the specified [unit].
         */
        fun toLongIn(duration:Long,unit: DurationUnit): Long {
            return when (duration) {
                // Infinities map to the Long extremes instead of being converted.
                INFINITE -> Long.MAX_VALUE
                NEG_INFINITE -> Long.MIN_VALUE
                else -> DurationConverter.convert(
                    duration shr 1,
                    if ((duration.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS,
                    unit
                )
            }
        }
        /**
         * Built from the clamp limit used by plus and fromComponents, so saturated results equal
         * these values and isInfinite holds for them.
         */
        val INFINITE: Long =  DurationUtils.durationOfMillis(MAX_MILLIS)
        val NEG_INFINITE: Long =   DurationUtils.durationOfMillis(-MAX_MILLIS)

        fun isInfinite(rawValue: Long): Boolean = rawValue == INFINITE || rawValue == NEG_INFINITE

          /**
           * Negates the amount and keeps the unit bit. 3 ms is raw 7 and becomes raw -5, which is
           * amount -3 with bit 1.
           */
          fun unaryMinus(duration:Long): Long = ((-(duration shr 1)) shl 1) + (duration.toInt() and 1)
        /**
        Creates a Duration by merging two components (representing milliseconds and nanoseconds).
         */
        fun fromComponents(millis: Long, nanos: Long): Long {
            // Division truncates toward zero, so the remainder keeps the sign of nanos.
            val nanoAddendum = nanos / NANOS_IN_MILLIS
            val millisLong = millis + nanoAddendum
            // Example: millis 5 and nanos 2500000 give 7 ms with remainder 500000, so 7500000 ns
            // and raw 15000000.
            return if (millisLong in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
                (millisLong * NANOS_IN_MILLIS + (nanos - nanoAddendum * NANOS_IN_MILLIS)) shl 1
            } else {
                // Too large for nanoseconds, so the result is clamped in milliseconds, which
                // equals an infinity at the limits.
                DurationUtils.durationOfMillis(LongMath.coerceIn(millisLong, -MAX_MILLIS, MAX_MILLIS))
            }
        }
    }

}
