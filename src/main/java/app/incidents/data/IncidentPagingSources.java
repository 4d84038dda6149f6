package app.incidents.data;

import app.monitor.dao.BelnoRixQueryModel;

import androidx.paging.x0_2;

/**
 * Each method returns a paging source of BelnoRixQueryModel items keyed by Integer.
 */
public interface IncidentPagingSources {
    x0_2<Integer, BelnoRixQueryModel> pagedAll();

    x0_2<Integer, BelnoRixQueryModel> pagedByDevice();

    x0_2<Integer, BelnoRixQueryModel> pagedByStatus();

    x0_2<Integer, BelnoRixQueryModel> pagedByTime();
}
