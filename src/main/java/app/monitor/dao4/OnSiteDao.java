package app.monitor.dao4;

import androidx.paging.PagingSource;

import java.util.List;

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * On-site entry and history reads, keyed by monitor id and period id. Methods that return Object
 * take a continuation as their last argument, in the suspend-function calling style, instead of
 * returning the row directly.
 */
public interface OnSiteDao {

    Flow<List<OnSiteEntryRow>> observeEntryRows(long monitorId);

    Object loadSensorEntry(
        long monitorId,
        long periodId,
        long sensorId,
        long entryId,
        Continuation continuation
    );

    Object loadEntry(
        long monitorId,
        long periodId,
        long entryId,
        Continuation continuation
    );

    Flow<OnSiteEntryOverview> observeEntryOverview(long monitorId, long periodId);

    Object loadEntryDetails(
        long monitorId,
        long periodId,
        long entryId,
        Continuation continuation
    );

    /**
     * Same parameters as pagedHistory plus a status. accountId and sensorId are boxed Long so that
     * a caller can pass null.
     */
    PagingSource<Integer, ContentDataSourceContract> pagedHistoryByStatus(
        long monitorId,
        long periodId,
        OnSiteEntryStatus status,
        Long accountId,
        Long sensorId,
        String filter
    );

    Object loadEntryRecord(
        long monitorId,
        long periodId,
        long entryId,
        Continuation continuation
    );

    Object loadSensorHistory(
        long monitorId,
        long periodId,
        long sensorId,
        long entryId,
        Continuation continuation
    );

    Flow<List<OnSiteSummaryRow>> observeSummaryRows(long monitorId);

    PagingSource<Integer, ContentDataSourceContract> pagedHistory(
        long monitorId,
        long periodId,
        Long accountId,
        Long sensorId,
        String filter
    );


    PagingSource<Integer, ContentDataSourceContract> pagedHistoryForSensors(
        long monitorId,
        long periodId,
        Long accountId,
        String sensorName
    );

    Object loadEntrySummary(
        long monitorId,
        long periodId,
        long entryId,
        Continuation continuation
    );

    /**
     * Uses a different continuation type from the other loaders, so it cannot share their callers'
     * continuation objects.
     */
    Object loadPeriodEntries(long monitorId, long periodId, Continuation continuation);

    Object loadMonitorEntries(long monitorId, Continuation continuation);

}
