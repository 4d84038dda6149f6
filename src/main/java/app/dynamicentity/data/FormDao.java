/*
 * Declares the queries over forms and their pages. Each Object-returning method is a suspending
 * call that delivers its result through the Continuation, while observePageIds returns a Flow.
 */
package app.dynamicentity.data;


import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FormDao {

    Object countFormPages(long formId, Continuation<? super Integer> continuation);

    Flow<List<Long>> observePageIds(long formId);

    Object getPageIds(long formId, Continuation<? super List<Long>> continuation);

    Object getPageTitle(long formPageId, Continuation<? super String> continuation);

    Object getFormName(long formId, Continuation<? super String> continuation);

    Object hasScorableMaxScore(long formId, Continuation<? super Boolean> continuation);
}
