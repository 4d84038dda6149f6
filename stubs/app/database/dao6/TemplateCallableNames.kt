package app.database.dao6

/*
 * Hand-ons: the names TemplateQueryCallable and TemplateListQueryCallable (R8-merged callables shared
 * by several DAOs) give the DAOs they run for and those DAOs' fields.
 */

/** The reply-template DAO under the callables' name. */
typealias ReplyTemplateDaoImpl = ReplyTemplateDao_Impl

val ReplyTemplateDao_Impl.db get() = database
val ReplyTemplateDao_Impl.insertAdapter get() = replyMessageInsertAdapter
internal val app.account2.AccountDaoImpl.db get() = database
val app.dynamic.NotificationRoomDao.db get() = database
/** upsertAll's list insert: the dynamic entities' metadata (its dynamic_entity_metadata adapter; upsert writes the entity). */
val app.dynamic.NotificationRoomDao.insertAdapter get() = deletionAdapter
val app.dynamic.NotificationRoomDao.preparedStatement get() = updateAdapter

/** f = insertAndReturnId, as the renamed insert adapters name it. */
fun <T> androidx.room.EntityInsertionAdapter<T>.f(entity: T): Long = insertAndReturnId(entity)

/** g = insertAndReturnIdsList, as the renamed insert adapters name it. */
fun <T> androidx.room.EntityInsertionAdapter<T>.g(entities: Collection<T>): List<Long> = insertAndReturnIdsList(entities)

/** The form, incident-category and activity-monitor DAOs' databases and insert adapters under the callables' names. */
val app.dynamicentity.data.FormDaoImpl.db get() = __db
val app.incident.dao.DalviRoQueriesImpl.db get() = database
val app.monitor.activity2.ActivityMonitorDaoImpl.db get() = database
val app.monitor.activity2.ActivityMonitorDaoImpl.onSiteEntryInsertAdapter get() = onsiteEntryInserter
val app.monitor.activity2.ActivityMonitorDaoImpl.alertInsertAdapter get() = contentLinkInserter
