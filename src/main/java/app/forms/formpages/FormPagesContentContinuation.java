package app.forms.formpages;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.tabroot.TabShellViewModel;

/**
 * Suspend body launched from FormPagesDestination content. It never suspends and only switches
 * TabShellViewModel to active.
 */
@DebugMetadata(c = "net.cylerel.app.forms.formpages.FormPagesDestination$Content$1$1", f = "FormPagesDestination.kt", l = {}, m = "invokeSuspend")
public final class FormPagesContentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $shell;

    public FormPagesContentContinuation(TabShellViewModel tabShellViewModel, Continuation<? super FormPagesContentContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$shell = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create builds a new instance carrying the same $shell. The scope argument is
        // ignored.
        return (Continuation) new FormPagesContentContinuation(this.$shell, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FormPagesContentContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // setTabBarVisible is called on the class rather than on $shell, so the result is the same
        // whichever instance runs.
        TabShellViewModel.setTabBarVisible(true);
        return Unit.INSTANCE;
    }
}
