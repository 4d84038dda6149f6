/*
 * Runs as a coroutine body whose only work is to call TabShellViewModel.refresh(true) once and
 * finish with Unit, without suspending. create copies the captured shell into a new instance bound
 * to the supplied continuation, and invoke runs that copy's invokeSuspend, so each launch starts
 * from the same captured value.
 */
package app.feed.ui2;

import app.tabroot.TabShellViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine lambda: triggers a refresh as a side effect.
@DebugMetadata(c = "net.cylerel.app.unscheduledformfeed.UnscheduledFormsDestination$Content$1$1", f = "UnscheduledFormsDestination.kt", l = {}, m = "invokeSuspend")
public final class RefreshFeedEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel shell;

    public RefreshFeedEffect(TabShellViewModel shell, Continuation<? super RefreshFeedEffect> continuation) {
        super(2, (Continuation) continuation);
        this.shell = shell;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshFeedEffect(shell, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the arguments are a CoroutineScope and a
        // Continuation.
        return ((RefreshFeedEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if invokeSuspend is handed a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        // Throws if shell is null, even though refresh is then called statically, not on it.
        shell.getClass();
        TabShellViewModel.refresh(true);
        return Unit.INSTANCE;
    }
}
