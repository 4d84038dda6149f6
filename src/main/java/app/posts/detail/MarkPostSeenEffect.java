/*
 * Coroutine body that marks a post as seen. It calls postActions.markSeen with the post's uuid
 * only when the captured post is a PostDetails that is not yet seen and was not created by me. It
 * never suspends, so invokeSuspend finishes in a single pass. create builds a fresh instance with
 * the same post and view model for each launch, and invoke runs create followed by invokeSuspend.
 */
package app.posts.detail;

import app.posts.details.ContentStatus2;
import app.posts.details.PostDetails;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.posts.postdetails.PostDetailsViewModel$markPostSeen$1", f = "PostDetailsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: PostDetailsViewModel.kt */
public final class MarkPostSeenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentStatus2 $post;
    public final PostDetailsViewModel this$0;

    public MarkPostSeenEffect(ContentStatus2 contentStatus2, PostDetailsViewModel postDetailsViewModel, Continuation<? super MarkPostSeenEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$post = contentStatus2;
        this.this$0 = postDetailsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkPostSeenEffect(this.$post, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkPostSeenEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        ContentStatus2 contentStatus2 = this.$post;
        // Any other ContentStatus2 value does nothing.
        if (contentStatus2 instanceof PostDetails) {
            PostDetails postDetails = (PostDetails) contentStatus2;
            // Example: isSeen false and getCreatedByMe false lead to markSeen; if either is true,
            // nothing is sent.
            if (!(postDetails.isSeen() || postDetails.getCreatedByMe())) {
                this.this$0.postActions.markSeen(postDetails.getUuid());
            }
        }
        return Unit.INSTANCE;
    }
}
