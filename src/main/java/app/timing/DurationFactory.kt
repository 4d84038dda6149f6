/*
 * Measures the time from a stored raw clock reading to ElapsedClock's current nanoseconds as a
 * Duration.
 */
package app.timing

import timing.TimeConversions

@Suppress("INLINE_CLASS_DEPRECATED")
inline class DurationFactory internal constructor(private val rawValue: Long) : Comparable<DurationFactory> {

    fun durationOfNanos(): Duration {
        val now = ElapsedClock.elapsedNanos();
        val unit = DurationUnit.NANOSECONDS
        // true only for Long.MAX_VALUE and Long.MIN_VALUE, the saturated readings
        if ((1L or (rawValue - 1L)) == Long.MAX_VALUE) {
            // A saturated start gives the infinite of opposite sign, since now minus an infinite
            // start lies the other way.
            return Duration(Duration.unaryMinus(TimeConversions.infiniteOfSign(rawValue)))
        }
        return Duration(TimeConversions.saturatingDiff(now, rawValue, unit))
    }

    /**
     * Orders by raw reading, so an earlier reading compares less.
     */
    override fun compareTo(other: DurationFactory): Int = rawValue.compareTo(other.rawValue)
}
