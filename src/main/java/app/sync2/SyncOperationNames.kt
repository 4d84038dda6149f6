package app.sync2

import app.sync.dao.SyncOperationEntity

/** A sync operation's key as the loops name it (SyncStartLoop, SyncRetryLoop): its identifier. */
val SyncOperationEntity.id: String get() = identifier
