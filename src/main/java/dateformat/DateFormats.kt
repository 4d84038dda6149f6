package dateformat

import java.text.DateFormat
import java.util.Date

/**
 * The date in the user's locale, with its time when [withTime] (the stack widgets' header shows
 * when they were last updated).
 */
fun Date.format(withTime: Boolean): String =
    if (withTime) DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(this)
    else DateFormat.getDateInstance(DateFormat.SHORT).format(this)
