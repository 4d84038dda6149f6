/*
 * Coroutine body that hides the tab bar when the web view destination's content is shown. create
 * builds a fresh copy bound to the same view model with the given continuation, invoke calls
 * create and then runs invokeSuspend on the copy, and invokeSuspend rethrows a failed incoming
 * result before acting. It never suspends, so each launch finishes in one step and returns the
 * unit value.
 */
package app.webview;

import app.tabroot.TabShellViewModel;

import core.lazy.UnitValue;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.webview.WebViewDestination$Content$1$1", f = "WebViewDestination.kt", l = {}, m = "invokeSuspend")
public final class WebViewContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $viewModel;

    public WebViewContentCoroutine(TabShellViewModel tabShellViewModel, Continuation<? super WebViewContentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = tabShellViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WebViewContentCoroutine(this.$viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewContentCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Calling getClass dereferences the captured view model, so a null view model throws here
        // before the tab bar is touched.
        this.$viewModel.getClass();
        // setTabBarVisible is called on the class rather than on the instance, so the hidden state
        // does not depend on which view model was captured.
        TabShellViewModel.setTabBarVisible(false);
        return UnitValue.INSTANCE;
    }
}
