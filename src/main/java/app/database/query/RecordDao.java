/*
 * Declares record access methods that take a string key, a long id, a name or a Date. Methods with
 * a Continuation parameter are Kotlin suspend functions as seen from Java: the Object returned is
 * either the result or the coroutine suspension marker, and the result type is given by the
 * continuation's type argument.
 */
package app.database.query;

import androidx.paging.PagingSource;

import java.util.Date;
import java.util.List;
import net.cylerel.app.core.enums.incident.IncidentPriority;

import kotlin.coroutines.Continuation;

// Suspending queries take the caller's continuation as a parameter and return Object.
public interface RecordDao {

    Object findByKey(String key, Continuation<? super TimelineLocationQuery> continuation);

    Object findByKeyOne(String key, Continuation<? super IncidentPriority> continuation);

    Object deleteByKey(String key, Continuation<? super List<TimelineCategoryQuery>> continuation);

    Object countByKey(String key, Continuation<? super List<TimelineTaggedQuery>> continuation);

    Object deleteByName(String key, Continuation<? super TimelineFirstOpenQuery> continuation);

    /**
     * The continuation is raw, so the result type is not declared.
     */
    Object insertRecord(String key, long taken_date, String taken_time, Continuation continuation);

    Object deleteById(long id, Continuation<? super List<TimelineCommentQuery>> continuation);

    /**
     * The two paging sources are not suspending; they return Integer-keyed pages of TimelineQuery,
     * and the first also takes a limit.
     */
    PagingSource<Integer, TimelineQuery> pagingByName(String key, long limit);

    PagingSource<Integer, TimelineQuery> pagingByKey(String key);

    Object findByNameAndDate(String name, Date date, Continuation<? super Date> continuation);

    Object hasId(long id, Continuation<? super List<TimelineFormQuery>> continuation);

    Object getById(long id, Continuation<? super List<TimelineContentQuery>> continuation);

    Object getCount(long id, Continuation<? super List<TimelineCategoryQuery>> continuation);

    Object getCountById(long id, Continuation<? super List<TimelineTaggedQuery>> continuation);

    Object removeById(long id, Continuation<? super Integer> continuation);

    Object deleteByNameAndDate(String key, Date date, Continuation<? super Date> continuation);

    Object countById(long id, Continuation<? super List<TimelineLocationQuery>> continuation);

    Object countByNameAndDate(String key, long limit, Date date, Continuation<? super Date> continuation);

    Object updateByNameAndDate(String key, long limit, Date date, Continuation<? super Date> continuation);

    /**
     * Here the continuation comes second, before newStatus, rather than last; callers must pass
     * arguments in this order.
     */
    Object updateStatus(long count, Continuation continuation, String newStatus);

    Object findLatest(long id, Continuation<? super List<TimelineCorrectiveActionQuery>> continuation);

}
