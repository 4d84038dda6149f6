package app.database.query;

import androidx.paging.PagingSource;

import java.util.Date;

import kotlin.coroutines.Continuation;

// Suspending queries take the caller's continuation as a parameter and return Object.
public interface RecordDao {

    /**
     * Key lookups share this continuation type, while the date- and id-based queries below use
     * other continuation types.
     */
    Object findByKey(String key, Continuation continuation);

    Object findByKeyOne(String key, Continuation continuation);

    Object deleteByKey(String key, Continuation continuation);

    Object countByKey(String key, Continuation continuation);

    Object deleteByName(String key, Continuation continuation);

    Object insertRecord(String key, long taken_date, String taken_time, Continuation continuation);

    Object deleteById(long id, Continuation continuation);

    /**
     * Paging sources are returned directly and take no continuation; the paging library drives
     * their loading.
     */
    PagingSource<Integer, TimelineQuery> pagingByName(String key, long limit);

    PagingSource<Integer, TimelineQuery> pagingByKey(String key);

    Object findByNameAndDate(String name, Date date, Continuation continuation);

    Object hasId(long id, Continuation continuation);

    Object getById(long id, Continuation continuation);

    Object getCount(long id, Continuation continuation);

    Object getCountById(long id, Continuation continuation);

    Object removeById(long id, Continuation continuation);

    Object deleteByNameAndDate(String key, Date date, Continuation continuation);

    Object countById(long id, Continuation continuation);

    Object countByNameAndDate(String key, long limit, Date date, Continuation continuation);

    Object updateByNameAndDate(String key, long limit, Date date, Continuation continuation);

    /**
     * Unlike the other queries, the continuation here comes before the last argument, so callers
     * pass the new status after it.
     */
    Object updateStatus(long count, Continuation continuation, String newStatus);

    Object findLatest(long id, Continuation continuation);

}
