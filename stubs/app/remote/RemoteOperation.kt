// Renamed name: app.remote.RemoteOperation (PendingEventsLambda) is the queued operation
// app.database.remoteoperation.RemoteOperation.
package app.remote

typealias RemoteOperation = app.database.remoteoperation.RemoteOperation
