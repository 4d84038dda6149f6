/*
 * Coroutine body that hides the tab bar by calling the static
 * TabShellViewModel.setTabBarVisible(false). The captured shell view model is kept so that create
 * can copy it into each fresh instance. invoke builds that instance and runs invokeSuspend with
 * Unit, which returns without suspending.
 */
package app.incidents.editsummary;

import app.tabroot.TabShellViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/* compiled from: EditIncidentSummaryDestination.kt */
@DebugMetadata(c = "net.cylerel.app.incidents.editsummary.EditIncidentSummaryDestination$Content$1$1", f = "EditIncidentSummaryDestination.kt", l = {}, m = "invokeSuspend")
public final class DismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $shell;

    public DismissEffect(TabShellViewModel tabShellViewModel, Continuation<? super DismissEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$shell = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DismissEffect(this.$shell, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown here, before the tab bar is touched.
        ResultKt.throwOnFailure(obj);
        // getClass throws NullPointerException when the captured shell is null, so a missing view
        // model fails before the static call runs.
        this.$shell.getClass();
        TabShellViewModel.setTabBarVisible(false);
        return Unit.INSTANCE;
    }
}
