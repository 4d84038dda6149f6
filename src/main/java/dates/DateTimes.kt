package dates

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** A picked date (UTC millis, as the date pickers give them) as a date and time. */
fun toLocalDateTime(utcMillis: Long): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(utcMillis), ZoneOffset.UTC)

/** A date and time shown as its date, in the device's medium date format. */
fun formatDate(date: LocalDateTime): String = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
