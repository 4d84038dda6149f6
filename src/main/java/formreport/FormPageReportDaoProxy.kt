/*
 * Implements FormReportDao by forwarding every method, with the same arguments, to the DAO of the
 * database that DatabaseHolder holds when the call is made. It keeps no state and caches no DAO:
 * each method calls getDao() first, so a database swapped in the holder is used from the next call
 * on. Return values, including the Flows, come straight from the underlying DAO, and any exception
 * it throws reaches the caller unchanged.
 */
package formreport

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

internal class FormPageReportDaoProxy(
  private val databaseProvider: DatabaseHolder,
) : FormReportDao {

  /**
   * The !! throws a NullPointerException when the holder has no database yet, so every forwarded
   * method fails the same way before a database is set.
   */
  fun getDao(): FormReportDao = databaseProvider.database!!.formReportDao()

  override suspend fun deleteByIds(
    ids: ArrayList<Long>,
  ): Unit = getDao().deleteByIds(ids)

  override suspend fun deleteSearchIdentifier(
    identifier: String,
  ): Unit = getDao().deleteSearchIdentifier(identifier)

  override suspend fun insertPopScanValue(
    entity: FormPageReportValuePopScanEntity,
  ): Long = getDao().insertPopScanValue(entity)

  /**
   * Only the suspend call is forwarded here; the returned Flow does no counting until it is
   * collected.
   */
  override suspend fun countByPeriod(
    monitorId: Long,
    from: Long,
    to: Long,
    scored: Long,
  ): Flow<Int> = getDao().countByPeriod(monitorId, from, to, scored)

  override suspend fun upsertReport(report: FormPageReportValueEntity): Unit = getDao().upsertReport(report)

  override suspend fun upsertComment(comment: FormPageReportValueLocalContentEntity) =
    getDao().upsertComment(comment)

  override suspend fun countUnscheduled(
    monitorId: Long,
    from: Long,
    to: Long,
    scored: Long,
  ): Flow<Int> = getDao().countUnscheduled(monitorId, from, to, scored)

  override suspend fun findByMonitor(
    monitorId: String,
  ): Flow<FormPageReportValueWithPoints?> = getDao().findByMonitor(monitorId)

  override suspend fun insertSearchIndex(
    entity: FormPageReportSearchEntity,
  ) = getDao().insertSearchIndex(entity)

  override suspend fun findById(
    formPageReportId: Long,
  ): Flow<FormPageReportValueWithPoints?> = getDao().findById(formPageReportId)

  override suspend fun insertValueContent(
    entity: FormPageReportValueContentEntity,
  ) = getDao().insertValueContent(entity)

  override suspend fun insertAllIncidents(entities: ArrayList<FormPageReportValueEntity>): LongArray = getDao().insertAllIncidents(entities)

  override suspend fun updateStatus(
    entity: FormPageReportEntity,
  ) = getDao().updateStatus(entity)

  override suspend fun deleteByMonitors(
    ids: List<Long>,
  ): Unit = getDao().deleteByMonitors(ids)

}
