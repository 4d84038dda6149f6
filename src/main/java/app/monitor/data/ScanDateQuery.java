/*
 * Declares a suspending lookup of the latest successful scan date for an id.
 */
package app.monitor.data;

import kotlin.coroutines.Continuation;

public interface ScanDateQuery {
    Object fetchLatestScanDate(long j, Continuation continuation);
}
