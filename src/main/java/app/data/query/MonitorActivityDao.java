/*
 * Declares the monitor-period and incident queries: a one-shot load Kotlin sees as suspending, a
 * paged source, and a per-user incident flow.
 */
package app.data.query;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface MonitorActivityDao {

    Object loadActivePeriods(Continuation<? super List<WorkTaskQueryModel>> continuation);

    PagingSource<Integer, WorkTaskQueryModel> pagingActivePeriods();

    Flow<List<LatestIncidentQueryModel>> observeOpenIncidents(final long userId);

}
