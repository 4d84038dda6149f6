/*
 * Declares timeline access for one sensor id: suspending lookups of the nearest earlier and later
 * entry date, and a paging source of timeline rows.
 */
package app.monitor.data;

import androidx.paging.PagingSource;
import kotlin.coroutines.Continuation;

import java.util.Date;

public interface TimelineDao {
    Object findNextDate(long sensorId, Date date, Continuation continuation);

    Object findPreviousDate(long sensorId, Date date, Continuation continuation);

    PagingSource<Integer, JalroTecQueryModel> getTimelinePagingSource(long sensorId);
}
