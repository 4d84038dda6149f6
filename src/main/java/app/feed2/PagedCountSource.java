/*
 * Declares count flows over a start/end range and in total, a pending count flow, an item flow,
 * and an Integer-keyed paging source.
 */
package app.feed2;

import androidx.paging.x0_2;

import kotlinx.coroutines.flow.Flow;

public interface PagedCountSource {
    Flow<Integer> countBetween(long rangeStart, long rangeEnd);

    Flow<Integer> countInRange(long rangeStart, long rangeEnd);

    Flow<Integer> countOverlapping(long rangeStart, long rangeEnd);

    Flow<Integer> totalCount();

    x0_2<Integer, HomeFeedQueryModel> pagingSource();

    Flow<Integer> pendingCount();

    Flow<NextEndingTaskQueryModel> items();
}
