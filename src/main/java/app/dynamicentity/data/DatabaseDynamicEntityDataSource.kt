/*
 * Implements FormDao by forwarding each call unchanged to the DAO of the holder's current app
 * database.
 */
package app.dynamicentity.data

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

class DatabaseDynamicEntityDataSource(
    private val database: DatabaseHolder
) : FormDao {

    /**
     * Re-read on each access, so every call uses whatever database the holder has at that moment;
     * the !! throws if appDatabase is null.
     */
    val dao: FormDao
        get() = database.appDatabase!!.formDao()

    override suspend fun getFormName(formId: Long): String? =
        dao.getFormName(formId)

    override suspend fun countFormPages(formId: Long): Int =
        dao.countFormPages(formId)

    override fun observePageIds(formId: Long): Flow<List<Long>> =
        dao.observePageIds(formId)

    override suspend fun hasScorableMaxScore(pageId: Long): Boolean =
        dao.hasScorableMaxScore(pageId)

    override suspend fun getPageIds(formId: Long): List<Long> =
        dao.getPageIds(formId)

    override suspend fun getPageTitle(pageId: Long): String =
        dao.getPageTitle(pageId)
}
