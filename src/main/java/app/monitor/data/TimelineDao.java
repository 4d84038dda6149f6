package app.monitor.data;

import androidx.paging.PagingSource;
import app.jalrotec.JalroTecLambda;

import java.util.Date;

/**
 * Timeline reads for one sensor: neighbouring dates and a paged list.
 */
public interface TimelineDao {
    Object findNextDate(long sensorId, Date date, JalroTecLambda continuation);

    Object findPreviousDate(long sensorId, Date date, JalroTecLambda continuation);

    PagingSource<Integer, JalroTecQueryModel> getTimelinePagingSource(long sensorId);
}
