/*
 * One-step coroutine body that makes the tab shell's tab bar visible when it is launched. create
 * builds a fresh instance bound to the same view model, and invoke builds one and runs
 * invokeSuspend at once. invokeSuspend rethrows a failed result before making the change and never
 * suspends, so each launch finishes in a single pass.
 */
package app.onsite.summary;

import app.tabroot.TabShellViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.onsite.summary.OnSiteSummaryDestination$Content$1$1", f = "OnSiteSummaryDestination.kt", l = {}, m = "invokeSuspend")
public final class SummaryContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel viewModel;

    public SummaryContentCoroutine(TabShellViewModel tabShellViewModel, Continuation<? super SummaryContentCoroutine> continuation2) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation2);
        this.viewModel = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each start gets its own instance, so the resume state of one run is not shared with
        // another; only the view model is carried over.
        return (Continuation<Unit>) (Continuation) new SummaryContentCoroutine(this.viewModel, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not passed on; the new instance runs with Unit as its
        // incoming result.
        return ((SummaryContentCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is thrown here, before the tab bar is touched, so the bar stays as it
        // was.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getClass();
        // setTabBarVisible is called statically. The getClass call above still throws
        // NullPointerException when viewModel is null.
        TabShellViewModel.setTabBarVisible(true);
        return UnitValue.INSTANCE;
    }
}
