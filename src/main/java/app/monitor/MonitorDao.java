package app.monitor;

import app.monitor.edit.CancellableCallback;
import app.sync.Continuation2;
import app.sync.Continuation3;

import java.util.ArrayList;

/**
 * Every operation takes a continuation as its last parameter and returns Object, so callers cannot
 * tell the result type from this interface. Only findById takes a CancellableCallback.
 */
public interface MonitorDao {
    Object findById(final long id, final CancellableCallback continuation);

    Object updateById(final long id, final Continuation3 continuation);

    Object deleteById(final long id, final Continuation3 continuation);

    Object insertRecord(final MonitorEntity monitorEntity, final Continuation3 continuation);

    Object insertItems(final ArrayList items, final Continuation3 continuation);

    Object upsertItems(final ArrayList items, final Continuation3 continuation);

    Object updateItems(final ArrayList items, final Continuation3 continuation);

    Object deleteItems(final ArrayList items, final Continuation3 continuation);

    Object countById(final long id, final Continuation3 continuation);

    Object loadDetails(final long monitorId, final Continuation2 continuation);

}
