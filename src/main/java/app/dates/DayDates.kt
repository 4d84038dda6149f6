package app.dates

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The day of [this] (its time of day dropped), as forms/formpages/SensorHeader shows a period's end. */
fun Date.toDayDate(): Date = Calendar.getInstance().apply {
    time = this@toDayDate
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/** Day, full month name and year, e.g. "5 March 2026". */
fun Date.formatShortDayMonthFull(): String = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(this)

/** How far the day is from today ("in 2 days", "yesterday"). */
fun Date.relativeTimeString(): String =
    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
