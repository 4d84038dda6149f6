/*
 * Declares three suspend-style operations on notification records, each taking a Kotlin
 * Continuation and returning its result as Object.
 */
package app.dynamic;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public interface NotificationDao {

    Object removeByUuid(String uuid, Continuation continuation);

    Object upsert(DynamicEntity entity, Continuation continuation);

    Object upsertAll(ArrayList entities, Continuation continuation);
}
