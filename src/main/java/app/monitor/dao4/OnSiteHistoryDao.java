/*
 * Declares the on-site history queries for a monitor and period. pagedHistory returns a
 * PagingSource of rows keyed by Integer. The other three take a Continuation and deliver a single
 * Date, so they are called from coroutines. accountId is a nullable Long wherever it appears.
 */
package app.monitor.dao4;

import androidx.paging.PagingSource;

import java.util.Date;

import kotlin.coroutines.Continuation;

public interface OnSiteHistoryDao {

    PagingSource<Integer, CreateGroupReference> pagedHistory(
        long monitorId,
        long periodId,
        Long accountId,
        String filter
    );

    Object getLatestClientDate(
        long monitorId,
        long periodId,
        long entryId,
        long beforeHistoryId,
        Continuation<? super Date> cont
    );

    Object getLastClientDateBefore(
        long beforeHistoryId,
        long monitorId,
        long periodId,
        Long accountId,
        String filter,
        Date untilDate,
        Continuation<? super Date> continuation
    );

    Object getFirstClientDateAfter(
        long afterHistoryId,
        long monitorId,
        long periodId,
        Long accountId,
        String filter,
        Date afterDate,
        Continuation<? super Date> continuation
    );
}
