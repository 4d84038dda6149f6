// Renamed-name hand-on (not project code): R8's `Ri.a_2` is joda-time's LocalDateTime
// (`a` isAfter, `b` isBefore); `Ri.a_2.parse` is LocalDateTime.parse(text, formatter).
@file:Suppress("ClassName")

package Ri

typealias a_2 = org.joda.time.LocalDateTime

fun org.joda.time.LocalDateTime.a(other: org.joda.time.LocalDateTime): Boolean = isAfter(other)

fun org.joda.time.LocalDateTime.b(other: org.joda.time.LocalDateTime): Boolean = isBefore(other)
