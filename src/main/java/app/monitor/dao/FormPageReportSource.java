/*
 * Declares a suspending lookup of form page reports for one period.
 */
package app.monitor.dao;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface FormPageReportSource {
    Object queryFormPageReports(long periodId, Continuation<? super List<BelnoRixFormReportQueryModel>> continuation);
}
