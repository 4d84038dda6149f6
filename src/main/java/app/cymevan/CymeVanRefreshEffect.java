package app.cymevan;

import Qa.k_2;
import Qa.x_2;
import Ua.d_2;
import Va.a_2;
import Wa.e_2;
import Wa.i_2;
import app.tabroot.AllIncidentReportsViewModel;
import db.p_2;
import coroutine.B_2;

/**
 * One-shot block that requests a refresh with true and completes without suspending.
 */
@e_2(c = "net.cylerel.app.cymevan.OnSiteDestination$Content$1$1", f = "OnSiteDestination.kt", l = {}, m = "invokeSuspend")
public final class CymeVanRefreshEffect extends i_2 implements p_2 {

    public final AllIncidentReportsViewModel refresher;

    public CymeVanRefreshEffect(AllIncidentReportsViewModel allIncidentReportsViewModel, d_2<? super CymeVanRefreshEffect> continuation2) {
        super(2, (d_2) continuation2);
        this.refresher = allIncidentReportsViewModel;
    }

    @Override
    public final d_2<x_2> create(Object obj, d_2<?> continuation2) {
        // Each run builds a new instance on the given continuation and keeps the same view model
        // reference.
        return (d_2<x_2>) (d_2) new CymeVanRefreshEffect(this.refresher, (d_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CymeVanRefreshEffect) (Object) create((B_2) obj, (d_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        AllIncidentReportsViewModel.refresh(true);
        return x_2.a;
    }
}
