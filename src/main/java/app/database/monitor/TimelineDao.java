package app.database.monitor;

import java.util.Date;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * In both methods str filters form names, and either date may be null.
 */
public interface TimelineDao {
    Flow observeTimeline(String str, Date date, Date date2, List list);

    Flow<List<TimelineItem>> observeTimelineItems(String str, Date date, Date date2, List<Long> list);

    /** The device's completed reports the server has not confirmed yet (no server date), filtered by their completion date. */
    Flow<List<TimelineItem>> observePendingTimelineItems(String str, Date date, Date date2, List<Long> list);
}
