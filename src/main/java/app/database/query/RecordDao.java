package app.database.query;

import androidx.paging.PagingSource;

import java.util.Date;

import incident.timeline.CreateIncidentSummaryTimelineDomainModelContinuation;

// Suspending queries take the caller's continuation as a parameter and return Object.
public interface RecordDao {

    /**
     * Key lookups share this continuation type, while the date- and id-based queries below use
     * other continuation types.
     */
    Object findByKey(String key, CreateIncidentSummaryTimelineDomainModelContinuation continuation);

    Object findByKeyOne(String key, CreateIncidentSummaryTimelineDomainModelContinuation continuation);

    Object deleteByKey(String key, CreateIncidentSummaryTimelineDomainModelContinuation continuation);

    Object countByKey(String key, CreateIncidentSummaryTimelineDomainModelContinuation continuation);

    Object getByKey(String key, CreateIncidentSummaryTimelineDomainModelContinuation continuation);

    Object insertRecord(String key, long taken_date, String taken_time, Wa.i_2 continuation);

    Object deleteById(long id, Wa.i_2 continuation);

    /**
     * Paging sources are returned directly and take no continuation; the paging library drives
     * their loading.
     */
    PagingSource<Integer, TimelineQuery> pagingByName(String key, long limit);

    PagingSource<Integer, TimelineQuery> pagingByKey(String key);

    Object findByNameAndDate(String name, Date date, Wa.c_2 continuation);

    Object hasId(long id, Wa.c_2 continuation);

    Object getById(long id, Wa.c_2 continuation);

    Object getCount(long id, Wa.c_2 continuation);

    Object getCountById(long id, Wa.c_2 continuation);

    Object removeById(long id, Wa.c_2 continuation);

    Object deleteByNameAndDate(String key, Date date, Wa.c_2 continuation);

    Object countById(long id, Wa.c_2 continuation);

    Object countByNameAndDate(String key, long limit, Date date, Wa.c_2 continuation);

    Object updateByNameAndDate(String key, long limit, Date date, Wa.c_2 continuation);

    /**
     * Unlike the other queries, the continuation here comes before the last argument, so callers
     * pass the new status after it.
     */
    Object updateStatus(long count, Wa.c_2 continuation, String newStatus);

    Object loadById(long id, Wa.c_2 continuation);

}
