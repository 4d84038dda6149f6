/*
 * Coroutine body that makes the tab bar visible by calling
 * TabShellViewModel.setTabBarVisible(true) and then returns without suspending. create builds a
 * new instance with the same shell and the new continuation. invoke runs create followed by
 * invokeSuspend with Unit, so each launch runs the body once.
 */
package app.prilelin.ui;

import app.tabroot.TabShellViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import core.lazy.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "PrileLinSelectionDestination.kt",
        l = {},
        m = "invokeSuspend",
        c = "net.cylerel.app.forms.dynamicentityselection.PrileLinSelectionDestination$Content$1$1"
)
public final class SelectionContentEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TabShellViewModel shell;

    public SelectionContentEffect(TabShellViewModel shell, Continuation<? super SelectionContentEffect> $completion) {
        // Arity 2 covers the CoroutineScope and the Continuation that invoke receives.
        super(2, (Continuation) $completion);
        this.shell = shell;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) ((Continuation) (new SelectionContentEffect(this.shell, (Continuation) $completion)));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectionContentEffect) (Object) this.create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the tab bar is left as it was.
        ResultKt.throwOnFailure($result);
        TabShellViewModel.setTabBarVisible(true);
        return UnitValue.INSTANCE;
    }
}
