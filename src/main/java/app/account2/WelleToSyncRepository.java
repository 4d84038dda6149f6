/*
 * Declares form access in continuation style: searchForms resumes with a String for one id,
 * observeForms streams lists of AccountSummaryQueryModel, and syncForms resumes with such a list.
 */
package app.account2;



import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface WelleToSyncRepository {
    Object searchForms(long id, Continuation<? super String> continuation);

    Flow<List<AccountSummaryQueryModel>> observeForms();

    Object syncForms(Continuation<? super List<AccountSummaryQueryModel>> continuation);
}
