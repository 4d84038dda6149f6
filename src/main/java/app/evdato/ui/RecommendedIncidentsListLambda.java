/*
 * Re-runs the IncidentsScreens.PendingTabContent composable with the arguments captured at
 * construction, serving as a Compose restart block. The composer given at invoke time is passed
 * through, while the change flags are rebuilt from the stored value rather than from the incoming
 * one.
 */
package app.evdato.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;
import kotlin.Unit;
import net.cylerel.app.core.Theme;

public final class RecommendedIncidentsListLambda implements Function2 {
   public final Theme var$theme;
   public final boolean var$isRefreshing;
   public final LazyPagingItems var$pagingItems;
   public final Function0 var$onLoadMore;
   public final RecommendedIncidentsPagingState var$pagingState;
   public final Function0 var$onRefresh;

   public final Function0 var$onRetry;
   public final Function1 var$onItemClick;
   public final Modifier var$modifier;
   /**
    * Change-flag bits from the original call; the lowest bit is forced on before use.
    */
   public final int var$changed;

   public RecommendedIncidentsListLambda(
      Theme theme,
      LazyPagingItems pagingItems,
      RecommendedIncidentsPagingState pagingState,
      boolean isRefreshing,
      Function0 onRetry,
      Function0 onRefresh,
      Function0 onLoadMore,
      Function1 onItemClick,
      Modifier modifier,
      int changed
   ) {
      this.var$theme = theme;
      this.var$pagingItems = pagingItems;
      this.var$pagingState = pagingState;
      this.var$isRefreshing = isRefreshing;
      this.var$onRetry = onRetry;
      this.var$onRefresh = onRefresh;
      this.var$onLoadMore = onLoadMore;
      this.var$onItemClick = onItemClick;
      this.var$modifier = modifier;
      this.var$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // OR-ing in 1 sets the lowest bit before Compose's updateChangedFlags processes the flags;
      // for example, a stored value of 6 becomes 7.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.var$changed | 1);
      Theme theme = this.var$theme;
      LazyPagingItems pagingItems = this.var$pagingItems;
      RecommendedIncidentsPagingState pagingState = this.var$pagingState;
      boolean isRefreshing = this.var$isRefreshing;
      Function0 onRetry = this.var$onRetry;
      Function0 onRefresh = this.var$onRefresh;
      Function0 onLoadMore = this.var$onLoadMore;
      Function1 onItemClick = this.var$onItemClick;
      Modifier modifier = this.var$modifier;
      // Every argument is positional and must match the composable's parameter order exactly, with
      // the composer and flags last; several parameters share the Function0 type, so a swap would
      // still compile.
      IncidentsScreens.PendingTabContent(theme, pagingItems, pagingState, isRefreshing, onRetry, onRefresh, onLoadMore, onItemClick, modifier, composer, changed);
      return Unit.INSTANCE;
   }
}
