/*
 * Coroutine body that hides the tab bar once when it runs, by calling the static
 * TabShellViewModel.setTabBarVisible(false) without suspending. create builds a fresh copy holding
 * the same viewModel. invoke pairs create with invokeSuspend, and the coroutine machinery resumes
 * invokeSuspend with Unit.
 */
package app.guide;

import app.tabroot.TabShellViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: UserGuideDestination.kt */
@DebugMetadata(c = "net.cylerel.app.guides.UserGuideDestination$Content$1$1", f = "UserGuideDestination.kt", l = {}, m = "invokeSuspend")
public final class UserGuideContentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel viewModel;

    public UserGuideContentContinuation(TabShellViewModel tabShellViewModel, Continuation<? super UserGuideContentContinuation> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = tabShellViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserGuideContentContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or the cast throws; each call runs a new copy from create,
        // not this instance.
        return ((UserGuideContentContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before the tab bar is touched.
        ResultKt.throwOnFailure(obj);
        TabShellViewModel.setTabBarVisible(false);
        return Unit.INSTANCE;
    }
}
