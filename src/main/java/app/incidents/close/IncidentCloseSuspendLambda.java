package app.incidents.close;

import app.tabroot.AllIncidentReportsViewModel;

@Wa.e_2(
   c = "net.cylerel.app.incidents.incidentclose.old.OldIncidentCloseDestination$Content$1$1",
   f = "OldIncidentCloseDestination.kt",
   l = {},
   m = "invokeSuspend"
)
public final class IncidentCloseSuspendLambda extends Wa.i_2 implements db.p_2 {
   public final AllIncidentReportsViewModel controller;

   public IncidentCloseSuspendLambda(AllIncidentReportsViewModel controller, Ua.d_2<? super IncidentCloseSuspendLambda> continuation) {
      super(2, (Ua.d_2)continuation);
      this.controller = controller;
   }

   // Has no suspension points, so it finishes in one call. It clears loading through the static
   // setLoading and always returns Qa.x_2.a.
   @Override
public Object invokeSuspend(Object result) {
        Va.a_2 suspended = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(result);
        AllIncidentReportsViewModel.setLoading(false);
        return Qa.x_2.a;
   }

   @Override
   public final Ua.d_2<Qa.x_2> create(Object obj, Ua.d_2<?> continuation) {
      return (Ua.d_2<Qa.x_2>)((Ua.d_2)(new IncidentCloseSuspendLambda(this.controller, (Ua.d_2)continuation)));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((IncidentCloseSuspendLambda)this.create((coroutine.B_2)p1, (Ua.d_2)p2)).invokeSuspend(Qa.x_2.a);
   }
}
