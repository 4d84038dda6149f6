/*
 * Runs a one-shot coroutine body that asks the tab shell to refresh, then finishes without
 * suspending. Starting it goes through invoke. invoke builds a fresh instance with create, which
 * carries the same shell reference, and runs invokeSuspend on that instance. invokeSuspend calls
 * TabShellViewModel.refresh(true) once and returns Unit.
 */
package app.device.ui;

import app.tabroot.TabShellViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.things.list.ThingsListDestination$Content$1$1", f = "ThingsListDestination.kt", l = {}, m = "invokeSuspend")
public final class ThingsListContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel shell;

    public ThingsListContentCoroutine(TabShellViewModel viewModel, Continuation<? super ThingsListContentCoroutine> continuation) {
        // Arity 2 matches the Function2 interface, since invoke takes the coroutine scope and the
        // continuation.
        super(2, (Continuation) continuation);
        this.shell = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument obj is not kept; only the shell reference is copied into the new
        // instance.
        return (Continuation) new ThingsListContentCoroutine(shell, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ThingsListContentCoroutine) (Object) create((CoroutineScope) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the body was resumed with a failed Result, this rethrows its exception before any
        // refresh happens.
        ResultKt.throwOnFailure(result);
        TabShellViewModel viewModel = shell;
        // Throws NullPointerException here if shell is null, before refresh is reached.
        viewModel.getClass();
        // Called statically with true. The shell instance itself is not passed.
        TabShellViewModel.refresh(true);
        return Unit.INSTANCE;
    }
}
