package app.group2;

import app.group.repository.RepositoryContinuation;
import kotlin.coroutines.Continuation;
import app.sync.GroupSyncContinuation;

/**
 * Suspending access to the group table; each call may return before its database work finishes.
 */
public interface GroupDao {
    Object countGroupById(long groupId, Continuation continuation);

    Object getGroupById(long groupId, RepositoryContinuation continuation);

    Object getUserIdsForGroup(long groupId, RepositoryContinuation continuation);

    Object insertGroup(GroupEntity groupEntity, GroupSyncContinuation continuation);
}
