/*
 * Declares a one-shot read and a Flow of the scans recorded for one period.
 */
package app.monitor.db;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface ScanDao {

    Object findScansForPeriod(long periodId, Continuation continuation);

    Flow<List<PeriodScanQueryModel>> observeScansForPeriod(long periodId);
}
