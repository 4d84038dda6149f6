/*
 * Keeps the suspended state of editComment on CommentEditor. invokeSuspend records the resumed
 * value, re-enters editComment with this continuation, and returns whatever that call returns.
 * Besides useCase and resumeResult, no field is written here; text, commentId, useCaseRef and
 * images carry values set by the calling use case.
 */
package app.posts.comments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.posts.domain.comments.CommentEditUseCase", f = "CommentEditUseCase.kt", l = {63, 66}, m = "editComment")
public final class EditCommentContinuation extends ContinuationImpl {
    public int resumeLabel;
    public String text;
    public java.lang.String commentId;
    public CommentEditor useCaseRef;
    public java.util.List images;
    public final CommentEditor useCase;
    public Object resumeResult;

    public EditCommentContinuation(CommentEditor useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.resumeResult = obj;
        // Marks the call as resumed so the use case continues its state machine
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.useCase.editComment(null, null, false, null, null, null, this);
    }
}
