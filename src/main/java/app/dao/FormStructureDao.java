/*
 * Declares two suspending reads of form structure, conditionals by section and sections by page,
 * each taking a Continuation.
 */
package app.dao;

import kotlin.coroutines.Continuation;


public interface FormStructureDao {
    Object getConditionals(long sectionId, Continuation callback);

    Object getSections(long pageId, Continuation callback);
}
