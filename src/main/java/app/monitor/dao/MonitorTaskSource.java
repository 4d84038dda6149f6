/*
 * Declares two paged queries of BelnoRixQueryModel rows, each taking one filter string.
 */
package app.monitor.dao;

import androidx.paging.PagingSource;

public interface MonitorTaskSource {
    PagingSource<Integer, BelnoRixQueryModel> activeTasks(String filter);

    PagingSource<Integer, BelnoRixQueryModel> closedTasks(String filter);
}
