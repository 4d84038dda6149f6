/*
 * Keeps searchPostMentions's state across its four suspension points: the query, its tokens, two
 * collections and the user, group and summary in hand. label and result record the resume point
 * and the resumed value.
 */
package app.posts.data;

import java.util.Collection;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for PostCreateUseCase.searchPostMentions.
@DebugMetadata(c = "net.cylerel.app.posts.domain.posts.PostCreateUseCase", f = "PostCreateUseCase.kt", l = {51, 52, 60, 67}, m = "searchPostMentions")
public final class SearchPostMentionsContinuation extends ContinuationImpl {
    public final PostCreateUseCase useCase;
    public Object result;
    public int label;
    public Object query;
    public List tokens;
    public Collection maps;
    public Collection domain;
    public Object user;
    public Object group;
    public Object summary;
    public PostCreateUseCase self;

    public SearchPostMentionsContinuation(PostCreateUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the value, sets label's sign bit and calls searchPostMentions again with this
        // continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return useCase.searchPostMentions(null, this);
    }
}
