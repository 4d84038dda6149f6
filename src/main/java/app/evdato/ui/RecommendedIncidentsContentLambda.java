/*
 * Shows the tab bar as a coroutine body built on SuspendLambda. When run, it rethrows any failure
 * passed in as its result, then calls the static TabShellViewModel.setTabBarVisible with true and
 * finishes without suspending. create builds a fresh instance bound to the same view model, and
 * invoke chains create and invokeSuspend, which is how the coroutine machinery starts each run.
 */
package app.evdato.ui;

import app.tabroot.TabShellViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "net.cylerel.app.evdato.RecommendedIncidentsDestination$Content$1$1",
   f = "RecommendedIncidentsDestination.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RecommendedIncidentsContentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TabShellViewModel $shell;

   public RecommendedIncidentsContentLambda(
      TabShellViewModel viewModel, Continuation<? super RecommendedIncidentsContentLambda> completion
   ) {
      // Arity 2 matches the scope and continuation pair that invoke receives.
      super(2, (Continuation) completion);
      this.$shell = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new RecommendedIncidentsContentLambda(this.$shell, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RecommendedIncidentsContentLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result stops the body here, before the tab bar is touched.
      ResultKt.throwOnFailure(result);
      // Serves only as a null check: a null view model throws NullPointerException before
      // setTabBarVisible runs.
      this.$shell.getClass();
      TabShellViewModel.setTabBarVisible(true);
      return Unit.INSTANCE;
   }
}
