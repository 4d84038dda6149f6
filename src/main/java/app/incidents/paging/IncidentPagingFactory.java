/*
 * Contract for building a PagingSource, keyed by integer positions, that yields incident feed rows
 * for a given user id and since-timestamp.
 */
package app.incidents.paging;

import androidx.paging.PagingSource;

import app.incident.dao2.IncidentFeedQueryModel;

public interface IncidentPagingFactory {
    PagingSource<Integer, IncidentFeedQueryModel> createPagingSource(long userId, long sinceDate);
}
