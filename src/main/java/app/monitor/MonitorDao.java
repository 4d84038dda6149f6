package app.monitor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

/**
 * Every operation takes a continuation as its last parameter and returns Object, so callers cannot
 * tell the result type from this interface. findById is the one read (with a cancellation signal).
 */
public interface MonitorDao {
    Object findById(final long id, final Continuation continuation);

    Object updateById(final long id, final Continuation continuation);

    Object deleteById(final long id, final Continuation continuation);

    Object insertRecord(final MonitorEntity monitorEntity, final Continuation continuation);

    Object insertItems(final ArrayList items, final Continuation continuation);

    Object upsertItems(final ArrayList items, final Continuation continuation);

    Object updateItems(final ArrayList items, final Continuation continuation);

    Object deleteItems(final ArrayList items, final Continuation continuation);

    Object countById(final long id, final Continuation continuation);

    Object loadDetails(final long monitorId, final Continuation continuation);

}
