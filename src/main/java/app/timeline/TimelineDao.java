/*
 * Reads a user's monitor timeline within one period. It can step to the nearest activity date
 * after or before a given date, or page through all the entries.
 */
package app.timeline;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;

import java.util.Date;

public interface TimelineDao {

    Object findNextDate(long userId, long monitorId, long periodId, Date currentDate, Continuation<? super Date> groupContentEffect);

    Object findPreviousDate(long userId, long monitorId, long periodId, Date currentDate, Continuation<? super Date> groupContentEffect);

    PagingSource<Integer, TimelineQueryModel> getTimelinePagingSource(long userId, long monitorId, long periodId);
}
