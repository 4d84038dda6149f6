/*
 * Keeps getGroups's state across its two suspension points. Two collections, an Iterator and the
 * current GroupSummary are stored so a pass over groups can continue after a suspension, while
 * label and result record where and with what it resumes.
 */
package app.posts.data;

import app.group.GroupSummary;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for PostCreateUseCase.getGroups.
@DebugMetadata(c = "net.cylerel.app.posts.domain.posts.PostCreateUseCase", f = "PostCreateUseCase.kt", l = {33, 36}, m = "getGroups")
public final class GetGroupsContinuation extends ContinuationImpl {
    public final PostCreateUseCase useCase;
    public Object result;
    public int label;
    public Collection groups;
    public Collection resultGroups;
    public Iterator iterator;
    public GroupSummary group;
    public PostCreateUseCase useCase2;

    public GetGroupsContinuation(PostCreateUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the value, sets label's sign bit and calls getGroups again with this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return useCase.getGroups(null, this);
    }
}
