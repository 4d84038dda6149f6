/*
 * Suspend block that sets the tab bar visible through TabShellViewModel.setTabBarVisible(true) and
 * completes with Unit without ever suspending. invoke builds a fresh copy through create, carrying
 * over shell, and runs that copy, so each call starts from a new instance.
 */
package app.settings;

import app.tabroot.TabShellViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.settings.SettingsDestination$Content$1$1", f = "SettingsDestination.kt", l = {}, m = "invokeSuspend")
public final class SettingsContentSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel shell;

    public SettingsContentSuspendLambda(TabShellViewModel shell, Continuation<? super SettingsContentSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.shell = shell;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation; anything else throws
        // ClassCastException before the block runs.
        return ((SettingsContentSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, so the tab bar is left untouched in that
        // case.
        ResultKt.throwOnFailure(obj);
        // setTabBarVisible is static, so getClass() serves only to throw a NullPointerException when
        // shell is null.
        this.shell.getClass();
        TabShellViewModel.setTabBarVisible(true);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SettingsContentSuspendLambda(this.shell, (Continuation) continuation);
    }
}
