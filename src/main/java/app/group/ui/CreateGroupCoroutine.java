package app.group.ui;

import app.tabroot.AllIncidentReportsViewModel;

import continuation.Continuation2;

import core.lazy.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import coroutines.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "net.cylerel.app.admin.groups.creategroup.CreateGroupDestination$Content$1$1", f = "CreateGroupDestination.kt", l = {}, m = "invokeSuspend")
public final class CreateGroupCoroutine extends SuspendLambda implements Function2 {

    public final AllIncidentReportsViewModel viewModel;

    public CreateGroupCoroutine(AllIncidentReportsViewModel viewModel, Continuation2<? super CreateGroupCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2<UnitValue> create(Object value, Continuation2<?> continuation) {
        return (Continuation2<UnitValue>) (Continuation2) new CreateGroupCoroutine(this.viewModel, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh copy, so every run gets its own continuation.
        return ((CreateGroupCoroutine) (Object) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before the flag is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.getClass();
        // Resets the shared flag that CreateDestinationAction sets to true, so the reset depends
        // on the order the two run in.
        AllIncidentReportsViewModel.setRefreshNeeded(false);
        return UnitValue.INSTANCE;
    }
}
