/*
 * Keeps editPost's post id, mentions and use case across its two suspension points, with label and
 * result recording the resume point and the value it resumes with.
 */
package app.posts.data;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for PostEditUseCase.editPost.
@DebugMetadata(c = "net.cylerel.app.posts.domain.posts.PostEditUseCase", f = "PostEditUseCase.kt", l = {49, 52}, m = "editPost")
public final class EditPostContinuation extends ContinuationImpl {
    public final PostEditUseCase useCase;
    public Object result;
    public int label;
    public String postId;
    public List mentions;
    public PostEditUseCase self;

    public EditPostContinuation(PostEditUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the value, sets label's sign bit and calls editPost again with this continuation
        // last.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return useCase.editPost(null, 0L, null, null, null, this);
    }
}
