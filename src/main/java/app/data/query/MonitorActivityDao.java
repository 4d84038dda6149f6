package app.data.query;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface MonitorActivityDao {

    Object loadActivePeriods(Continuation<? super List<WorkTaskQuery>> continuation);

    PagingSource<Integer, WorkTaskQuery> pagingActivePeriods();

    /**
     * Emits at most two open incidents visible to the given user.
     */
    Flow observeOpenIncidents(final long userId);

}
