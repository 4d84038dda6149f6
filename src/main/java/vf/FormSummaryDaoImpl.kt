/*
 * Delegates every form summary query and report write to the holder's database DAO. The DAO is
 * looked up again on each call through the getter. Because that getter force-unwraps the database,
 * any method throws if called before the database is set.
 */
package vf

import java.util.Date
import app.database2.DatabaseHolder
import zc.Flow

class FormSummaryDaoImpl(
    private val database: DatabaseHolder,
) : FormSummaryDao {
    /**
     * The DAO is not cached, so if the holder gets a new database instance, the next call uses it.
     */
    private val formSummaryDao: FormSummaryDao
        get() = database.database!!.formSummaryDao()

    override fun observeFormCount(
        tenantId: String,
        userId: Long,
    ) = formSummaryDao.observeFormCount(tenantId, userId)

    override fun observeCompletedFormCount(
        tenantId: String,
        userId: Long,
    ): Flow<Int> = formSummaryDao.observeCompletedFormCount(tenantId, userId)

    override fun pagedAvailableForms(
        tenantId: String,
        userId: Long,
    ) = formSummaryDao.pagedAvailableForms(tenantId, userId)

    override suspend fun saveFormReport(
        tenantId: String?,
        remoteOpId: Long,
        date: Date?,
    ) = formSummaryDao.saveFormReport(tenantId, remoteOpId, date)

    override suspend fun syncFormReport(
        tenantId: String?,
        remoteOpId: Long,
        date: Date?,
    ) = formSummaryDao.syncFormReport(tenantId, remoteOpId, date)

    override fun observePendingFormCount(
        tenantId: String,
        userId: Long,
    ): Flow<Int> = formSummaryDao.observePendingFormCount(tenantId, userId)
}
