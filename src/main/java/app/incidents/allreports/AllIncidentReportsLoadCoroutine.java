/*
 * Runs a coroutine body that shows the tab bar through TabShellViewModel and then finishes at
 * once, without ever suspending. invoke builds a fresh instance with create and runs invokeSuspend
 * on it. Each launch therefore starts from its own copy, and every copy holds the same shell.
 */
package app.incidents.allreports;

import app.tabroot.TabShellViewModel;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.incidentreports.allreports.AllIncidentReportsDestination$Content$1$1", f = "AllIncidentReportsDestination.kt", l = {}, m = "invokeSuspend")
public final class AllIncidentReportsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel shell;

    // The arity 2 passed to the superclass matches the (scope, continuation) pair that invoke
    // receives as a Function2.
    public AllIncidentReportsLoadCoroutine(TabShellViewModel shell, Continuation<? super AllIncidentReportsLoadCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.shell = shell;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new AllIncidentReportsLoadCoroutine(shell, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AllIncidentReportsLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, so no side effect runs on a failed
        // resume.
        ResultKt.throwOnFailure($result);
        // Throws NullPointerException when shell is null, so a missing shell fails before the tab
        // bar flag is set.
        shell.getClass();
        // setTabBarVisible is static, so the flag is not tied to this shell instance.
        TabShellViewModel.setTabBarVisible(true);
        return UnitValue.INSTANCE;
    }
}
