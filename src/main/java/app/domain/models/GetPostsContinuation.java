/*
 * Holds the saved state of the suspending PostsUseCase.getPosts call so it can pause and later
 * resume. The fields keep locals that must outlive the pause, and label records where execution
 * resumes.
 */
package app.domain.models;

import com.google.firebase.firestore.CollectionReference;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "net.cylerel.app.posts.domain.PostsUseCase",
        f = "PostsUseCase.kt",
        l = {32, 39},
        m = "getPosts"
)
public final class GetPostsContinuation extends ContinuationImpl {
    public long timestamp;

    public Object result;

    public int label;

    public final PostsUseCase outerUseCase;

    public PostsUseCase useCase;

    public List posts;

    public CollectionReference collectionReference;

    public GetPostsContinuation(PostsUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.outerUseCase = useCase;
    }

    // Stores the resumed value and sets label's high bit to flag a resumed frame. It then
    // re-enters getPosts with this object as the continuation.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | 0x80000000;
        return outerUseCase.getPosts(0L, this);
    }
}
