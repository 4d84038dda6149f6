/*
 * Keeps the suspended state of a createComment call on CommentCreator. On resume, invokeSuspend
 * stores the value and calls createComment again with this continuation. Only useCase and
 * resumeResult are written here; postId, images, useCaseRef and documentRef hold whatever the
 * calling use case put in them.
 */
package app.posts.comments;

import com.google.firebase.firestore.DocumentReference;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.posts.domain.comments.CommentCreateUseCase", f = "CommentCreateUseCase.kt", l = {67, 70}, m = "createComment")
public final class CreateCommentContinuation extends ContinuationImpl {
    public int resumeLabel;
    public final CommentCreator useCase;
    public java.lang.String postId;
    public java.util.List images;
    public CommentCreator useCaseRef;
    public DocumentReference documentRef;
    public Object resumeResult;

    public CreateCommentContinuation(CommentCreator useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.resumeResult = obj;
        // Marks the call as resumed so the use case continues its state machine
        this.resumeLabel |= Integer.MIN_VALUE;
        // The returned value is passed straight through, whether it is the final result or the
        // suspension marker from createComment.
        return this.useCase.createComment(null, false, null, null, null, this);
    }
}
