package app.incidents.data;

import app.monitor.dao.BelnoRixQueryModel;

import androidx.paging.PagingSource;

/**
 * Each method returns a paging source of BelnoRixQueryModel items keyed by Integer.
 */
public interface IncidentPagingSources {
    PagingSource<Integer, BelnoRixQueryModel> pagedAll();

    PagingSource<Integer, BelnoRixQueryModel> pagedByDevice();

    PagingSource<Integer, BelnoRixQueryModel> pagedByStatus();

    PagingSource<Integer, BelnoRixQueryModel> pagedByTime();
}
