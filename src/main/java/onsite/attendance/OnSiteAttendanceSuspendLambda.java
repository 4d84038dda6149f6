package onsite.attendance;

import app.tabroot.AllIncidentReportsViewModel;

import Qa.x_2;

import coroutine.B_2;

@Wa.e_2(c = "net.cylerel.app.onsite.attendance.OnSiteAttendanceDestination$Content$1$1", f = "OnSiteAttendanceDestination.kt", l = {}, m = "invokeSuspend")
public final class OnSiteAttendanceSuspendLambda extends Wa.i_2 implements db.p_2 {
    public final AllIncidentReportsViewModel controller;

    // Same body as GroupDetailsSuspendLambda. Changes to one probably belong in both.
    public OnSiteAttendanceSuspendLambda(AllIncidentReportsViewModel allIncidentReportsViewModel, Ua.d_2<? super OnSiteAttendanceSuspendLambda> continuation2) {
        super(2, (Ua.d_2) continuation2);
        this.controller = allIncidentReportsViewModel;
    }

    @Override
    public final Ua.d_2<x_2> create(Object obj, Ua.d_2<?> continuation2) {
        return (Ua.d_2<x_2>) (Ua.d_2) new OnSiteAttendanceSuspendLambda(this.controller, (Ua.d_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnSiteAttendanceSuspendLambda) (Object) create((B_2) obj, (Ua.d_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Va.a_2 coroutineSingletons = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        // getClass only throws NullPointerException if controller is null. setLoading(true) is a
        // static call and ignores this controller.
        this.controller.getClass();
        AllIncidentReportsViewModel.setLoading(true);
        return x_2.a;
    }
}
