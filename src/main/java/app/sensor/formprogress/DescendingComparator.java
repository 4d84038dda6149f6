package app.sensor.formprogress;

import java.util.Comparator;

import app.tasks.timeline.TaskTimelineItem;

/**
 * Arguments are swapped, so the order is the reverse of oa.r_2.i.
 */
public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return oa.r_2.i(((TaskTimelineItem) obj2).getDate(), ((TaskTimelineItem) obj).getDate());
    }
}
