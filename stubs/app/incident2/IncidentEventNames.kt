package app.incident2

/** Queues each of the event's media for upload (the DAO inserts one row at a time). */
suspend fun app.database.adapter.UploadDao.insertAll(entities: List<app.database.adapter.PendingMediaEntity>) {
    entities.forEach { insert(it) }
}
