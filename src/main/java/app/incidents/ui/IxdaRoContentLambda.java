/*
 * Coroutine body that clears the refreshing flag of the incident reports list. It has no
 * suspension points, so a single invokeSuspend call finishes it, and invoke builds a fresh copy
 * through create before running it.
 */
package app.incidents.ui;

import app.tabroot.AllIncidentReportsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.incidents.ixdaro.IxdaRoDestination$Content$1$1", f = "IxdaRoDestination.kt", l = {}, m = "invokeSuspend")
public final class IxdaRoContentLambda
extends SuspendLambda
implements Function2 {
    public final AllIncidentReportsViewModel viewModel;

    public IxdaRoContentLambda(AllIncidentReportsViewModel allIncidentReportsViewModel, Continuation<? super IxdaRoContentLambda> continuation) {
        // Arity 2 matches Function2: a CoroutineScope receiver plus the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = allIncidentReportsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same view model, so no coroutine state is
        // shared between runs.
        return (Continuation<Unit>) (Continuation) new IxdaRoContentLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((IxdaRoContentLambda) (Object) this.create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is thrown here before the flag is touched.
        ResultKt.throwOnFailure(object);
        // The flag is cleared through the class, not through the viewModel field.
        AllIncidentReportsViewModel.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
