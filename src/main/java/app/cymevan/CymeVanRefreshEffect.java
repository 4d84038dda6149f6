/*
 * Coroutine body that calls TabShellViewModel.refresh(true) once each time it runs. invoke creates
 * a new instance via create, carrying over the shell view model, and runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failure result, makes the refresh call without suspending and completes
 * with Unit.
 */
package app.cymevan;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.tabroot.TabShellViewModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.cymevan.OnSiteDestination$Content$1$1", f = "OnSiteDestination.kt", l = {}, m = "invokeSuspend")
public final class CymeVanRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TabShellViewModel shell;

    public CymeVanRefreshEffect(TabShellViewModel tabShellViewModel, Continuation<? super CymeVanRefreshEffect> continuation2) {
        super(2, (Continuation) continuation2);
        this.shell = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new CymeVanRefreshEffect(this.shell, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope fails the cast; the scope itself is not
        // used afterwards.
        return ((CymeVanRefreshEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // refresh is a static call with the argument true; the shell field is only carried into
        // the copies made by create.
        TabShellViewModel.refresh(true);
        return Unit.INSTANCE;
    }
}
