/*
 * Implements ActivityMonitorDao by passing every call, with its arguments unchanged, to the DAO
 * taken from the database held by DatabaseHolder. The constructor never touches the database, so
 * the delegate can be built before the holder has one, provided it has one by the time a method
 * runs. No method adds logic, transactions or error handling of its own.
 */
package app.monitor.activity2

import net.cylerel.app.core.enums.ActivityStatus
import app.database2.DatabaseHolder

class ActivityDaoDelegate(val databaseHolder: DatabaseHolder) : ActivityMonitorDao {

    /**
     * The getter runs again on every access and is not cached, so each call uses whatever database
     * the holder holds at that moment. If the holder's database is null, the !! throws a
     * NullPointerException from inside whichever suspend method was called.
     */
    val database: ActivityMonitorDao
        get() = databaseHolder.database!!.activityMonitorDao()

    /**
     * Each override has an expression body, so its return type is inferred from the underlying DAO
     * call.
     */
    override suspend fun insertBatch(entities: ArrayList<MonitorActivityPeriodEntity>) =
        database.insertBatch(entities)

    override suspend fun insertSearch(search: MonitorActivityPeriodSearchEntity) =
        database.insertSearch(search)

    override suspend fun deleteCommentsByPeriod(periodId: Long) =
        database.deleteCommentsByPeriod(periodId)

    override suspend fun insertOnsiteEntry(entry: MonitorActivityOnSiteEntryEntity) =
        database.insertOnsiteEntry(entry)

    override suspend fun insertOnsiteEntries(entries: ArrayList<MonitorActivityOnSiteEntryEntity>) =
        database.insertOnsiteEntries(entries)

    override suspend fun updatePeriod(feed: MonitorActivityFeedEntity) =
        database.updatePeriod(feed)

    override suspend fun insertPeriod(alert: MonitorActivityAlertEntity) =
        database.insertPeriod(alert)

    override suspend fun deleteEntriesByPeriod(periodId: Long) =
        database.deleteEntriesByPeriod(periodId)

    override suspend fun insertSensorLink(entity: MonitorActivityEntity) =
        database.insertSensorLink(entity)

    /**
     * Both the identifier and the status go through as given, so counting and its empty-result
     * behaviour are decided entirely by the underlying DAO.
     */
    override suspend fun countByStatus(
        identifier: String,
        status: ActivityStatus,
    ) =
        database.countByStatus(identifier, status)

    override suspend fun deleteByIdentifier(identifier: String) =
        database.deleteByIdentifier(identifier)

    override suspend fun insertOnsiteHistory(history: ArrayList<MonitorActivityOnSiteEntryHistoryEntity>) =
        database.insertOnsiteHistory(history)

    override suspend fun insertComments(comments: ArrayList<MonitorActivityPeriodCommentEntity>) =
        database.insertComments(comments)

    override suspend fun insertComment(content: MonitorActivityPeriodCommentContentEntity) =
        database.insertComment(content)

    override suspend fun insertCommentContent(period: MonitorActivityPeriodEntity) =
        database.insertCommentContent(period)

    override suspend fun updateComment(comment: MonitorActivityPeriodCommentEntity) =
        database.updateComment(comment)

}
