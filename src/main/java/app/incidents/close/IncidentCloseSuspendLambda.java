/*
 * Coroutine body, run as a two-argument function, that hides the tab bar through the static
 * TabShellViewModel.setTabBarVisible(false) call.
 */
package app.incidents.close;

import app.tabroot.TabShellViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(
   c = "net.cylerel.app.incidents.incidentclose.old.OldIncidentCloseDestination$Content$1$1",
   f = "OldIncidentCloseDestination.kt",
   l = {},
   m = "invokeSuspend"
)
public final class IncidentCloseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TabShellViewModel controller;

   public IncidentCloseSuspendLambda(TabShellViewModel controller, Continuation<? super IncidentCloseSuspendLambda> continuation) {
      // Arity 2 matches Function2, which takes a scope and a continuation.
      super(2, (Continuation)continuation);
      this.controller = controller;
   }

   // Has no suspension points, so it finishes in one call. It clears loading through the static
   // setTabBarVisible and always returns Unit.INSTANCE.
   @Override
public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception carried by result if the previous step failed, so
        // setTabBarVisible is not called in that case.
        ResultKt.throwOnFailure(result);
        TabShellViewModel.setTabBarVisible(false);
        return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      // Each start gets a new instance that holds the same controller and is bound to the given
      // continuation.
      return (Continuation<Unit>)((Continuation)(new IncidentCloseSuspendLambda(this.controller, (Continuation)continuation)));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw; the body then runs
      // at once with Unit.INSTANCE as its input.
      return ((IncidentCloseSuspendLambda)(Object)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
