package app.feed2;

import androidx.paging.x0_2;

import zc.i_2;

/**
 * Every count query returns an i_2 of Integer. pagingSource is typed by Integer keys and
 * HomeFeedQueryModel values.
 */
public interface PagedCountSource {
    i_2<Integer> countBetween(long rangeStart, long rangeEnd);

    i_2<Integer> countInRange(long rangeStart, long rangeEnd);

    i_2<Integer> countOverlapping(long rangeStart, long rangeEnd);

    i_2<Integer> totalCount();

    x0_2<Integer, HomeFeedQueryModel> pagingSource();

    i_2<Integer> pendingCount();

    i_2<NextEndingTaskQueryModel> items();
}
