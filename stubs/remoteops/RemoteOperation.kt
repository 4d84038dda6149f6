// Another version's name (app/hub: HubEventUseCase, HubEventMapper): the hub's queued operation
// and its DAO are the app's (table remote_operation); the hub's members (`id`, `body`,
// `insertOperation`, `findOperation` ...) are on the app's classes.
package remoteops

typealias RemoteOperation = app.database.remoteoperation.RemoteOperation

typealias RemoteOperationDao = app.database.remoteoperation.RemoteOperationDao
