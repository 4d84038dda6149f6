package app.incidents.editsummary;

import app.tabroot.AllIncidentReportsViewModel;

/* compiled from: EditIncidentSummaryDestination.kt */
@Wa.e_2(c = "net.cylerel.app.incidents.editsummary.EditIncidentSummaryDestination$Content$1$1", f = "EditIncidentSummaryDestination.kt", l = {}, m = "invokeSuspend")
public final class DismissEffect extends Wa.i_2 implements db.p_2 {
    public final AllIncidentReportsViewModel $snackbarHostState;

    // Arity 2 matches invoke(Object, Object), which receives the scope and the continuation.
    public DismissEffect(AllIncidentReportsViewModel allIncidentReportsViewModel, Ua.d_2<? super DismissEffect> continuation) {
        super(2, (Ua.d_2) continuation);
        this.$snackbarHostState = allIncidentReportsViewModel;
    }

    @Override
    public final Ua.d_2<Qa.x_2> create(Object obj, Ua.d_2<?> continuation) {
        return (Ua.d_2<Qa.x_2>) (Ua.d_2) new DismissEffect(this.$snackbarHostState, (Ua.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissEffect) (Object) create((coroutine.B_2) obj, (Ua.d_2) obj2)).invokeSuspend(Qa.x_2.a);
    }

    // There is no suspension point, so the effect finishes in a single step. getClass() only
    // forces a NullPointerException if the field is null. The call that follows is static, so it
    // does not go through the field.
    @Override
    public final Object invokeSuspend(Object obj) {
        Va.a_2 coroutineSingletons = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        this.$snackbarHostState.getClass();
        AllIncidentReportsViewModel.a(false);
        return Qa.x_2.a;
    }
}
