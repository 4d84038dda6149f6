// Renamed-name hand-on (not project code): R8's `Vi.b_2` is joda-time's DateTimeFormatter.
@file:Suppress("ClassName")

package Vi

typealias b_2 = org.joda.time.format.DateTimeFormatter
