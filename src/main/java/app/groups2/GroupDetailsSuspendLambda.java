package app.groups2;

import app.tabroot.AllIncidentReportsViewModel;

import Qa.x_2;

import coroutine.B_2;

@Wa.e_2(c = "net.cylerel.app.group.GroupDetailsDestination$Content$1$1", f = "GroupDetailsDestination.kt", l = {}, m = "invokeSuspend")
public final class GroupDetailsSuspendLambda extends Wa.i_2 implements db.p_2 {
    public final AllIncidentReportsViewModel controller;

    public GroupDetailsSuspendLambda(AllIncidentReportsViewModel allIncidentReportsViewModel, Ua.d_2<? super GroupDetailsSuspendLambda> continuation2) {
        super(2, (Ua.d_2) continuation2);
        this.controller = allIncidentReportsViewModel;
    }

    @Override
    public final Ua.d_2<x_2> create(Object obj, Ua.d_2<?> continuation2) {
        // Only the controller is carried over. The copy is bound to the continuation passed in
        // here.
        return (Ua.d_2<x_2>) (Ua.d_2) new GroupDetailsSuspendLambda(this.controller, (Ua.d_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs a fresh instance from create, not this one, so each call starts from the
        // beginning.
        return ((GroupDetailsSuspendLambda) (Object) create((B_2) obj, (Ua.d_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Va.a_2 coroutineSingletons = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        // getClass only throws NullPointerException if controller is null. setLoading is static,
        // so the call never goes through this controller instance.
        this.controller.getClass();
        AllIncidentReportsViewModel.setLoading(true);
        return x_2.a;
    }
}
