package app.group2;

import kotlin.coroutines.Continuation;

/**
 * Suspending access to the group table; each call may return before its database work finishes.
 */
public interface GroupDao {
    Object countGroupById(long groupId, Continuation continuation);

    Object getGroupById(long groupId, Continuation continuation);

    Object getUserIdsForGroup(long groupId, Continuation continuation);

    Object insertGroup(GroupEntity groupEntity, Continuation continuation);
}
