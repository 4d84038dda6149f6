// Renamed-name hand-on (not project code): R8's `Ri.a_2` is joda-time's LocalDateTime
// (`a` isAfter, `b` isBefore); `Ri.a_2.parse` is LocalDateTime.parse(text, formatter).
@file:Suppress("ClassName")

package Ri

typealias a_2 = org.joda.time.LocalDateTime

fun org.joda.time.LocalDateTime.a(other: org.joda.time.LocalDateTime): Boolean = isAfter(other)

fun org.joda.time.LocalDateTime.b(other: org.joda.time.LocalDateTime): Boolean = isBefore(other)

// The inlined minusSeconds(n) of OnlineUsersRefresher and PeriodSyncManager:
// `now.C(now.b.l0().u(n, now.a)).m()` is `now.minusSeconds(n).toDate()`.
/** `a`: the local millis. */
val org.joda.time.LocalDateTime.a: Long get() = toDateTime(org.joda.time.DateTimeZone.UTC).millis

/** `b`: the chronology. */
val org.joda.time.LocalDateTime.b: org.joda.time.Chronology get() = chronology

/** `Chronology.l0()`: the seconds duration field. */
fun org.joda.time.Chronology.l0(): org.joda.time.DurationField = seconds()

/** `DurationField.u(value, instant)`: subtract value units from instant. */
fun org.joda.time.DurationField.u(value: Int, instant: Long): Long = subtract(instant, value)

/** `C(localMillis)`: withLocalMillis. */
fun org.joda.time.LocalDateTime.C(localMillis: Long): org.joda.time.LocalDateTime =
    org.joda.time.LocalDateTime(localMillis, chronology.withUTC())

/** `m()`: toDate. */
fun org.joda.time.LocalDateTime.m(): java.util.Date = toDate()
