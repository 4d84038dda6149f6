/* Renamed names (UserTimelineContinuation): an entry date's dateType and position are the app's
 * app.content.firestore.getDateType and getTimelinePosition. */
package app.density

import app.content.firestore.getDateType
import app.content.firestore.getTimelinePosition
import java.util.Date

fun Date?.dateType(nextDate: Date?) = getDateType(this, nextDate)

/** Where [date] sits in its day's group; the receiver is the date of the entry before it. */
fun Date?.position(date: Date?, nextDate: Date?) = getTimelinePosition(this, date, nextDate)
