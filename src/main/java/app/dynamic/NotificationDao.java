package app.dynamic;

import app.sync.Continuation2;

import java.util.ArrayList;

/**
 * Suspend-style access to notifications. Each method returns its result, or a suspension marker,
 * through the continuation.
 */
public interface NotificationDao {

    Object removeByUuid(String uuid, Continuation2 continuation);

    Object upsert(DynamicEntity entity, Continuation2 continuation);

    Object upsertAll(ArrayList entities, Continuation2 continuation);
}
