/*
 * Declares the reads on comments of a monitor activity period: a one-shot count, a paging source,
 * a lookup of a comment's content items, and an observable count.
 */
package app.monitor.db;

import androidx.paging.PagingSource;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface CommentDao {

    Object countActiveComments(
            long periodId,
            Continuation<? super Integer> continuation
    );

    PagingSource<Integer, PeriodCommentQueryModel> pagedComments(long periodId);

    Object contentsForTask(
            String taskCommentUuid,
            Continuation continuation
    );

    Flow<Integer> observeCommentCount(long periodId);
}
