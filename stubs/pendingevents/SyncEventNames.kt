// Renamed names (PendingEventsLambda): the pending events it builds for a sensor scan, a sensor
// create/edit and a task comment are the app's PendingEventZenreVo, PendingEventSensorUpdate and
// PendingEventTaskComment.
package pendingevents

typealias SyncEventZenreVo = PendingEventZenreVo
typealias SyncEventSensor = PendingEventSensorUpdate
typealias SyncEventTaskComment = PendingEventTaskComment
