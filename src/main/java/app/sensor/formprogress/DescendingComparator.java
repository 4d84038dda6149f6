package app.sensor.formprogress;

import java.util.Comparator;

import app.tasks.timeline.TaskTimelineItem;
import kotlin.comparisons.ComparisonsKt;

/**
 * Arguments are swapped, so the order is the reverse of ComparisonsKt.compareValues.
 */
public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((TaskTimelineItem) obj2).getDate(), ((TaskTimelineItem) obj).getDate());
    }
}
