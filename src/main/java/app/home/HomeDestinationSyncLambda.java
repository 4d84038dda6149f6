/*
 * Kotlin suspend lambda with two parameters. Its invoke makes a fresh copy through create, bound
 * to the supplied continuation and carrying the same captured TabShellViewModel, and then runs
 * that copy's invokeSuspend with Unit. The scope argument is only cast, so invoke expects a
 * CoroutineScope and a Continuation in that order.
 */
package app.home;

import app.tabroot.TabShellViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Coroutine body that never suspends. It ignores its scope argument and calls the static
 * TabShellViewModel.setTabBarVisible(true).
 */
@DebugMetadata(c = "net.cylerel.app.home.HomeDestination$Content$1$1", f = "HomeDestination.kt", l = {}, m = "invokeSuspend")
public final class HomeDestinationSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $shell;

    public HomeDestinationSyncLambda(TabShellViewModel tabShellViewModel, Continuation<? super HomeDestinationSyncLambda> continuation) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, (Continuation) continuation);
        this.$shell = tabShellViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((HomeDestinationSyncLambda) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HomeDestinationSyncLambda(this.$shell, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any work is done.
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if no shell was captured, even though the method called next
        // is static.
        this.$shell.getClass();
        TabShellViewModel.setTabBarVisible(true);
        return Unit.INSTANCE;
    }
}
