/*
 * Declares two paged queries of OnSiteBelnoRixQueryModel rows keyed by a filter string, plus a
 * suspending query taking the same filter.
 */
package app.monitor.dao;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;

public interface MonitorPeriodSource {
    PagingSource<Integer, OnSiteBelnoRixQueryModel> pagedEntries(String filter);

    PagingSource<Integer, OnSiteBelnoRixQueryModel> pagedEntriesByIdentifier(String filter);

    Object findLatestEntry(String filter, Continuation continuation);
}
