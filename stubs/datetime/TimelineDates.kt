/** Decompiler-made names datetime.getDateType/getTimelinePosition (on-site timeline): the app's timeline day helpers in app.content.firestore. */
package datetime

import java.util.Date

fun getDateType(date: Date?, next: Date?) = app.content.firestore.getDateType(date, next)

fun getTimelinePosition(previous: Date?, date: Date?, next: Date?) = app.content.firestore.getTimelinePosition(previous, date, next)
