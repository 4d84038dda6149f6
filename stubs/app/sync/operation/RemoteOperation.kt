// Another version's name (app/sync/upload: uploadEvents, uploadIncidentEvents): the queued
// operation is the app's (table remote_operation).
package app.sync.operation

typealias RemoteOperation = app.database.remoteoperation.RemoteOperation
