package app.home;

import app.tabroot.AllIncidentReportsViewModel;

/**
 * Coroutine body that never suspends. It ignores its scope argument and calls the static
 * AllIncidentReportsViewModel.setEnabled(true).
 */
@Wa.e_2(c = "net.cylerel.app.home.HomeDestination$Content$1$1", f = "HomeDestination.kt", l = {}, m = "invokeSuspend")
public final class HomeDestinationSyncLambda extends Wa.i_2 implements db.p_2 {
    public final AllIncidentReportsViewModel $refreshController;

    public HomeDestinationSyncLambda(AllIncidentReportsViewModel allIncidentReportsViewModel, Ua.d_2<? super HomeDestinationSyncLambda> continuation) {
        super(2, (Ua.d_2) continuation);
        this.$refreshController = allIncidentReportsViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((HomeDestinationSyncLambda) (Object) create((coroutine.B_2) o, (Ua.d_2) o1)).invokeSuspend(Qa.x_2.a);
    }

    @Override
    public final Ua.d_2<Qa.x_2> create(Object obj, Ua.d_2<?> continuation) {
        return (Ua.d_2<Qa.x_2>) (Ua.d_2) new HomeDestinationSyncLambda(this.$refreshController, (Ua.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Va.a_2 coroutineSingletons = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        // Throws NullPointerException if no controller was captured, before the static call runs.
        this.$refreshController.getClass();
        AllIncidentReportsViewModel.setEnabled(true);
        return Qa.x_2.a;
    }
}
