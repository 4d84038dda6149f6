/*
 * Coroutine body that submits a vote for the captured option index. It reads the post from the
 * view model's uiState when it runs, so the check uses the latest state rather than the state at
 * launch. It votes only for a PostDetails that has a poll, where isPollActive is false,
 * getCreatedByMe is false and getHasVotedInPoll is false. It never suspends, and create copies the
 * view model and index into each new instance.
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

@DebugMetadata(c = "net.cylerel.app.posts.postdetails.PostDetailsViewModel$voteOnPoll$1", f = "PostDetailsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: PostDetailsViewModel.kt */
public final class VoteOnPollEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $optionIndex;
    public final PostDetailsViewModel this$0;

    public VoteOnPollEffect(PostDetailsViewModel postDetailsViewModel, int i, Continuation<? super VoteOnPollEffect> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = postDetailsViewModel;
        this.$optionIndex = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VoteOnPollEffect(this.this$0, this.$optionIndex, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VoteOnPollEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ContentStatus2 contentStatus2 = ((UiState) this.this$0.uiState.getValue()).getPost();
        if (contentStatus2 instanceof PostDetails) {
            PostDetails postDetails = (PostDetails) contentStatus2;
            // Example: hasPoll true, isPollActive false, createdByMe false and hasVoted false lead
            // to voteOnPoll(index, uuid). If any one of these differs, nothing is sent.
            if (postDetails.getHasPoll() && !postDetails.isPollActive() && !postDetails.getCreatedByMe() && !postDetails.getHasVotedInPoll()) {
                this.this$0.postActions.voteOnPoll(this.$optionIndex, postDetails.getUuid());
            }
        }
        return Unit.INSTANCE;
    }
}
