/*
 * Declares the monitor-table reads in three shapes: a Flow for a record that should be watched, a
 * PagingSource keyed by Integer for filtered and sorted search results, and Continuation-taking
 * lookups that follow the suspend convention, returning either the result or a suspension marker.
 */
package app.monitor.dao3;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;


import net.cylerel.app.core.enums.SearchSortOrder;


public interface MonitorDao {
    Flow<MonitorRecord> observeById(long monitorId);

    Object findStrategyById(long monitorId, Continuation<? super MonitorProgressCalculationStrategy> continuation);

    Object findNameById(long monitorId, Continuation continuation);

    PagingSource<Integer, MonitorRecord> searchPaged(
            String searchTerm,
            List<? extends MonitorType> monitorTypes,
            ActivityStatus statusFilter,
            MonitorProgressCalculationStrategy strategyFilter,
            SearchSortOrder sortOrder
    );

    Object findByIds(List selectedIds, Continuation continuation);
}
