// Renamed names (PendingEventsLambda): timelineDateTypeOf/timelinePositionOf are the app's
// getDateType/getTimelinePosition (app/content/firestore/TimelineDates.kt).
package app.content.firestore

import java.util.Date

fun timelineDateTypeOf(date: Date?, nextDate: Date?) = getDateType(date, nextDate)

fun timelinePositionOf(prevDate: Date?, date: Date?, nextDate: Date?) = getTimelinePosition(prevDate, date, nextDate)
