/*
 * Reports the pager's current page as a coroutine body. Each run reads PagerState.getCurrentPage
 * once, passes the boxed value to the page-changed callback and finishes without suspending.
 * create makes a fresh instance bound to the same callback and pager state, and invoke runs create
 * then invokeSuspend. Any failure passed in as the result is rethrown before the page is read.
 */
package app.evdato.ui;

import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "net.cylerel.app.evdato.RecommendedIncidentsScreenKt$RecommendedIncidentsScreen$2$2$1",
   f = "RecommendedIncidentsScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RecommendedIncidentsPageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PagerState var$pagerState;
   public final Function1<Integer, Unit> var$onPageChanged;

   public RecommendedIncidentsPageLambda(Function1 onPageChanged, PagerState pagerState, Continuation completion) {
      // Arity 2 matches the scope and continuation arguments that invoke receives.
      super(2, completion);
      this.var$onPageChanged = onPageChanged;
      this.var$pagerState = pagerState;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      PagerState pagerState = this.var$pagerState;
      return (Continuation<Unit>) (Continuation) (new RecommendedIncidentsPageLambda(this.var$onPageChanged, pagerState, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RecommendedIncidentsPageLambda) (Object) this.create((CoroutineScope)scope, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Read when the coroutine runs, not at construction, so the callback sees the page that is
      // current at that moment.
      int currentPage = this.var$pagerState.getCurrentPage();
      this.var$onPageChanged.invoke(new Integer(currentPage));
      return Unit.INSTANCE;
   }
}
