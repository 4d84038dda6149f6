package app.database.monitor;

import java.util.Date;
import java.util.List;

/**
 * In both methods str filters form names, and either date may be null.
 */
public interface TimelineDao {
    zc.i_2 observeTimeline(String str, Date date, Date date2, List list);

    zc.i_2<List<TimelineItem>> observeTimelineItems(String str, Date date, Date date2, List<Long> list);
}
