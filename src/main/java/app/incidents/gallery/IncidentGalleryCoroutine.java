/*
 * Suspend lambda that hides the tab bar once when it is started: invoke builds a fresh copy bound
 * to the given continuation through create and runs its body with Unit. The body never suspends
 * and returns Unit.
 */
package app.incidents.gallery;

import app.tabroot.TabShellViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.incidents.incidentgallery.IncidentGalleryDestination$Content$1$1", f = "IncidentGalleryDestination.kt", l = {}, m = "invokeSuspend")
public final class IncidentGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $viewModel;

    // Arity 2 matches the scope and continuation that invoke takes.
    public IncidentGalleryCoroutine(TabShellViewModel tabShellViewModel, Continuation<? super IncidentGalleryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance sharing the captured view model, so one lambda can be
        // started many times.
        return (Continuation<Unit>) (Continuation) new IncidentGalleryCoroutine(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast but not used by the body.
        return ((IncidentGalleryCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        // getClass throws if the captured view model is null. setTabBarVisible is static and does not
        // use the instance.
        this.$viewModel.getClass();
        TabShellViewModel.setTabBarVisible(false);
        return Unit.INSTANCE;
    }
}
