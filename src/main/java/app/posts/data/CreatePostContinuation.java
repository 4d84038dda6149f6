/*
 * Keeps createPost's working values, such as session, author, group, mentions, the schedule date
 * and the post's text fields, across its three suspension points. label holds the resume point and
 * result holds the value delivered on resume.
 */
package app.posts.data;

import java.util.Date;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for PostCreateUseCase.createPost.
@DebugMetadata(c = "net.cylerel.app.posts.domain.posts.PostCreateUseCase", f = "PostCreateUseCase.kt", l = {88, 176, 179}, m = "createPost")
public final class CreatePostContinuation extends ContinuationImpl {
    public final PostCreateUseCase useCase;
    public Object result;
    public int label;
    public Object session;
    public Object author;
    public Object group;
    public List mentions;
    public Date scheduledAt;
    public String type;
    public String title;
    public String body;
    public String location;
    public boolean draft;

    public CreatePostContinuation(PostCreateUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed value, sets the sign bit of label and calls createPost again with
        // this object as its last argument.
        return useCase.createPost(null, null, null, null, false, null, null, null, null, null, this);
    }
}
