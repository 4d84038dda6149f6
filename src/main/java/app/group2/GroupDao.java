/*
 * Suspending access to group rows: each method takes a Kotlin continuation and delivers its result
 * through it.
 */
package app.group2;

import kotlin.coroutines.Continuation;

public interface GroupDao {
    Object countGroupById(long groupId, Continuation<? super Integer> continuation);

    Object getGroupById(long groupId, Continuation<? super GroupEntity> continuation);

    Object getUserIdsForGroup(long groupId, Continuation<? super java.util.List<Long>> continuation);

    Object insertGroup(GroupEntity groupEntity, Continuation continuation);
}
