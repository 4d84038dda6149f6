/*
 * A coroutine body that asks the view model's repository settings to refresh, launched from the
 * DeviceIssueViewModel constructor. invoke makes a fresh instance through create, copying the
 * captured view model, then runs invokeSuspend with Unit; nothing suspends, so the refresh call
 * runs to completion in one step.
 */
package app.ui.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.deviceissues.DeviceIssueViewModel$refreshDeviceSettings$1", f = "DeviceIssueViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshDeviceSettingsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceIssueViewModel $viewModel;

    public RefreshDeviceSettingsEffect(DeviceIssueViewModel deviceIssueViewModel, Continuation<? super RefreshDeviceSettingsEffect> p) {
        super(2, (Continuation) p);
        this.$viewModel = deviceIssueViewModel;
    }

    // The scope argument is ignored; only the view model reference and continuation are carried.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> p) {
        return (Continuation<Unit>) (Continuation) new RefreshDeviceSettingsEffect(this.$viewModel, (Continuation) p);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((RefreshDeviceSettingsEffect) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reads repository from the view model, which must already be assigned before launch; a
        // failure in refresh propagates out of the coroutine.
        this.$viewModel.repository.settings.refresh();
        return Unit.INSTANCE;
    }
}
