/*
 * Zero-argument callback that reads the current user and group id sets from a CreatePostState and
 * hands them, with the stored postId, to a three-argument action.
 */
package app.posts.createpost;

import java.util.Set;

import core.lazy.UnitValue;

import db.Function0;
import kotlin.jvm.functions.Function3;

public final class MentionSelectionAction implements Function0 {

    public final Function3 action;
    public final CreatePostState state;
    public final long postId;

    public MentionSelectionAction(Function3 function3, CreatePostState composerState, long longValue) {
        this.action = function3;
        this.state = composerState;
        this.postId = longValue;
    }

    @Override
    public final Object invoke() {
        CreatePostState state = this.state;
        Set<Long> userIds = state.userIds;
        Long id = postId;
        Set<Long> groupIds = state.groupIds;
        // The sets are read from state at invoke time; the action receives userIds, then groupIds,
        // then postId boxed as a Long.
        action.invoke(userIds, groupIds, id);
        return UnitValue.INSTANCE;
    }
}
