/*
 * Coroutine body that calls the static TabShellViewModel.setTabBarVisible(false) and finishes in
 * one step without suspending. invoke builds a fresh instance through create, carrying over the
 * shell, and then runs invokeSuspend with Unit.
 */
package app.incidents.ui2;

import app.tabroot.TabShellViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "IxdaRoAIDestination.kt", l = {}, m = "invokeSuspend", c = "net.cylerel.app.incidents.ixdaro.ai.IxdaRoAIDestination$Content$1$1")
public final class IxdaRoAiLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel shell;

    public IxdaRoAiLambda(TabShellViewModel shell, Continuation<? super IxdaRoAiLambda> continuation) {
        // Arity 2 matches the two arguments of invoke, an ignored value and the continuation.
        super(2, (Continuation) continuation);
        this.shell = shell;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each run's continuation separate, so the lambda can be
        // started more than once.
        IxdaRoAiLambda ixdaRoAiLambda = new IxdaRoAiLambda(shell, (Continuation) continuation);
        return (Continuation) ixdaRoAiLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((IxdaRoAiLambda) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, so setTabBarVisible is never reached after an exception.
        ResultKt.throwOnFailure(obj);
        TabShellViewModel.setTabBarVisible(false);
        // Returning Unit rather than COROUTINE_SUSPENDED tells the caller that the coroutine
        // completed immediately.
        return Unit.INSTANCE;
    }
}
