/*
 * Declares data access for the translation table. Methods taking a Continuation are suspending
 * one-shot reads or writes that deliver their result through it, while the two Flow methods emit
 * query results again whenever the table changes.
 */
package app.translation;

import kotlin.coroutines.Continuation;

import java.util.Date;
import java.util.List;

import net.cylerel.app.core.enums.TranslationStatus;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TranslationDao {

    Object findByUuid(String uuid, String sourceLanguage, String targetLanguage, Continuation continuation);

    Flow<List<TranslationEntity>> getPendingTranslations();

    Object insert(TranslationEntity entity, Continuation continuation);

    Flow<TranslationEntity> getLatestCompleted();

    Object updateTranslation(long id, String text, TranslationStatus status, Date date, Continuation continuation);

    /**
     * The result arrives through the continuation as a list of entities, not as a typed return
     * value.
     */
    Object getRetryableErrors(Continuation continuation);

    Object updateRetryCount(long id, int retryCount, TranslationStatus status, Continuation continuation);

    Object updateStatusAndDate(long id, TranslationStatus status, Date date, Continuation continuation);

    Object deleteOlderThan(Date date, Continuation continuation);

}
