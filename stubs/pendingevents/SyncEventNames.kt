// Renamed names (PendingEventsLambda): the pending events it builds for a sensor scan, a sensor
// create/edit and a task comment are the app's PendingEventZenreVo, PendingEventSensorUpdate and
// PendingEventTaskComment; an operation's date is RemoteOperation.createdDate.
package pendingevents

import app.database.remoteoperation.RemoteOperation
import java.util.Date

typealias SyncEventZenreVo = PendingEventZenreVo
typealias SyncEventSensor = PendingEventSensorUpdate
typealias SyncEventTaskComment = PendingEventTaskComment

val RemoteOperation.date: Date get() = createdDate
