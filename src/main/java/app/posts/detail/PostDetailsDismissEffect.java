/*
 * Coroutine body that calls onDismiss once if the captured Boolean is true. It never suspends.
 * create copies both captured values into a new instance for each launch, and invoke runs create
 * and then invokeSuspend with Unit.
 */
package app.posts.detail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.posts.postdetails.PostDetailsScreenKt$PostDetailsScreen$1$1", f = "PostDetailsScreen.kt", l = {}, m = "invokeSuspend")
/* compiled from: PostDetailsScreen.kt */
public final class PostDetailsDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onDismiss;
    // A nullable Boolean, so three inputs are possible: null, false and true.
    public final Boolean shouldRun;

    public PostDetailsDismissEffect(Boolean bool, Function0<Unit> function0, Continuation<? super PostDetailsDismissEffect> continuation) {
        super(2, (Continuation) continuation);
        this.shouldRun = bool;
        this.onDismiss = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostDetailsDismissEffect(this.shouldRun, this.onDismiss, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostDetailsDismissEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here before onDismiss could run.
        ResultKt.throwOnFailure(obj);
        Boolean bool = this.shouldRun;
        // The null check comes first. Example: null and FALSE both skip, and only TRUE invokes
        // onDismiss.
        if (bool != null && bool.booleanValue()) {
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
