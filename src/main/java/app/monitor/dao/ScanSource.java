/*
 * Declares a suspending query returning a list of BelnoRixActionQueryModel for one period id.
 */
package app.monitor.dao;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface ScanSource {
    Object querySuccessfulScans(long periodId, Continuation<? super List<BelnoRixActionQueryModel>> continuation);
}
