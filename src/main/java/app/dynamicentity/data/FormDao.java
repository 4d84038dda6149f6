package app.dynamicentity.data;

import app.form.ContinuationCallback;

import app.form.state.Continuation2;

import java.util.List;

import zc.i_2;

/**
 * Queries over forms and their pages. Every method except observePageIds takes a continuation and
 * returns an Object.
 */
public interface FormDao {

    Object countFormPages(long formId, Wa.c_2 continuation);

    i_2<List<Long>> observePageIds(long formId);

    Object getPageIds(long formId, Wa.c_2 continuation);

    Object getPageTitle(long formPageId, Wa.c_2 continuation);

    Object getFormName(long formId, Continuation2 continuation);

    Object hasScorableMaxScore(long formId, ContinuationCallback continuation);
}
