package app.database.remoteoperation

/**
 * A queued change that waits for another (table remote_operation_key): [uuid] is the operation,
 * [parentUuid] the operation it follows (an incident's change after the event that opened it).
 */
data class RemoteOperationKey(
    val uuid: String,
    val parentUuid: String,
)
