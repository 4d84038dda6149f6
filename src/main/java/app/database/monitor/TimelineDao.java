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
}
