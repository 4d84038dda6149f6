/*
 * Implements TranslationDao by forwarding every call to the DAO of the database held by
 * DatabaseHolder, looked up again on each call. Suspend methods stay suspend, and the two Flow
 * getters return the inner DAO's flows unchanged, so results and their timing come from that DAO.
 */
package app.translation

import app.database2.DatabaseHolder
import java.util.Date
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.TranslationStatus

class TranslationRepository(
    private val databaseProvider: DatabaseHolder
) : TranslationDao {

    /**
     * The !! throws NullPointerException whenever database is null at call time. Every method
     * fails this way if called before a database is set, including the Flow getters, which fail
     * before any flow exists.
     */
    private fun getTranslationDao(): TranslationDao = databaseProvider.database!!.translationDao()

    override suspend fun findByUuid(
        uuid: String,
        sourceLanguage: String,
        targetLanguage: String
    ): TranslationEntity? {
        return getTranslationDao().findByUuid(uuid, sourceLanguage, targetLanguage) as TranslationEntity?
    }

    override fun getPendingTranslations(): Flow<List<TranslationEntity>> {
        // The flow is obtained once, at call time. Collectors keep reading from this DAO even if
        // the holder later holds another database.
        return getTranslationDao().getPendingTranslations()
    }

    override fun getLatestCompleted(): Flow<TranslationEntity?> {
        // Same rule as getPendingTranslations: the returned flow stays tied to the database
        // present when this was called.
        return getTranslationDao().getLatestCompleted()
    }

    override suspend fun insert(entity: TranslationEntity): Long {
        return getTranslationDao().insert(entity) as Long
    }

    override suspend fun updateTranslation(
        id: Long,
        translatedText: String,
        status: TranslationStatus,
        date: Date
    ) {
        getTranslationDao().updateTranslation(id, translatedText, status, date)
    }

    override suspend fun updateRetryCount(
        id: Long,
        retryCount: Int,
        status: TranslationStatus
    ) {
        getTranslationDao().updateRetryCount(id, retryCount, status)
    }

    override suspend fun deleteOlderThan(date: Date) {
        // Which rows count as older than date is decided entirely by the inner DAO.
        getTranslationDao().deleteOlderThan(date)
    }

    override suspend fun updateStatusAndDate(
        id: Long,
        status: TranslationStatus,
        date: Date
    ) {
        getTranslationDao().updateStatusAndDate(id, status, date)
    }

    override suspend fun getRetryableErrors(): List<TranslationEntity> {
        return getTranslationDao().getRetryableErrors() as List<TranslationEntity>
    }
}
