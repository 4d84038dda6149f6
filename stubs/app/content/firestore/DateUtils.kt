// Renamed name (see stubs/NAMES.md): DateUtils.toDateTime(date) (NextTaskItemView) is joda-time's
// DateTime of the date.
package app.content.firestore

import java.util.Date
import org.joda.time.DateTime

object DateUtils {
    fun toDateTime(date: Date): DateTime = DateTime(date)
}
