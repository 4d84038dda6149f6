/*
 * Calls IncidentsScreensKt.IncidentsContent again as a Compose restart block. It passes the
 * sixteen values captured at construction, plus the composer supplied at invoke time. The
 * constructor stores the arguments and invoke reads them back into locals in the same order before
 * the call, so adding a parameter means changing the field, the constructor and the call together.
 */
package app.evdato.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.cylerel.app.core.Theme;

public final class RecommendedIncidentsScreenLambda implements Function2 {
   public final Theme var$theme;
   public final Function1 var$onTabSelected;
   public final Function0 var$onComment;
   /**
    * Two RecommendedIncidentsPagingState fields and two LazyPagingItems fields are kept apart and
    * passed in separate argument positions, so swapping them at construction still compiles.
    */
   public final RecommendedIncidentsPagingState var$loadState;
   public final Function0 var$onShare;
   public final Function0 var$onLike;
   public final boolean var$showEmpty;
   public final RecommendedIncidentsPagingState var$pagingState;
   public final LazyPagingItems var$lazyPagingItems;
   public final Function1 var$onDetails;
   public final boolean var$isRefreshing;
   public final LazyPagingItems var$pagingItems;
   public final int var$tabIndex;
   /**
    * Second change-flag word, passed through updateChangedFlags at invoke.
    */
   public final int val$$changed1;
   public final Function0 var$onRetry;
   public final Function0 var$onItemClick;
   public final Modifier var$modifier;

   public RecommendedIncidentsScreenLambda(
      Theme theme,
      int tabIndex,
      Function1 onTabSelected,
      boolean showEmpty,
      RecommendedIncidentsPagingState loadState,
      LazyPagingItems lazyPagingItems,
      boolean isRefreshing,
      RecommendedIncidentsPagingState pagingState,
      LazyPagingItems pagingItems,
      Function0 onRetry,
      Function0 onItemClick,
      Function0 onLike,
      Function0 onComment,
      Function0 onShare,
      Function1 onDetails,
      Modifier modifier,
      int changed,
      int changed1
   ) {
      this.var$theme = theme;
      this.var$tabIndex = tabIndex;
      this.var$onTabSelected = onTabSelected;
      this.var$showEmpty = showEmpty;
      this.var$loadState = loadState;
      this.var$lazyPagingItems = lazyPagingItems;
      this.var$isRefreshing = isRefreshing;
      this.var$pagingState = pagingState;
      this.var$pagingItems = pagingItems;
      this.var$onRetry = onRetry;
      this.var$onItemClick = onItemClick;
      this.var$onLike = onLike;
      this.var$onComment = onComment;
      this.var$onShare = onShare;
      this.var$onDetails = onDetails;
      this.var$modifier = modifier;
      this.val$$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The first flag word comes from a fixed constant rather than a stored field, while the
      // second is derived from the stored changed1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(134479873);
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.val$$changed1);
      Theme theme = this.var$theme;
      int tabIndex = this.var$tabIndex;
      Function1 onTabSelected = this.var$onTabSelected;
      boolean showEmpty = this.var$showEmpty;
      RecommendedIncidentsPagingState loadState = this.var$loadState;
      LazyPagingItems lazyPagingItems = this.var$lazyPagingItems;
      boolean isRefreshing = this.var$isRefreshing;
      RecommendedIncidentsPagingState pagingState = this.var$pagingState;
      LazyPagingItems pagingItems = this.var$pagingItems;
      Function0 onRetry = this.var$onRetry;
      Function0 onItemClick = this.var$onItemClick;
      Function0 onLike = this.var$onLike;
      Function0 onComment = this.var$onComment;
      Function0 onShare = this.var$onShare;
      Function1 onDetails = this.var$onDetails;
      Modifier modifier = this.var$modifier;
      // All arguments are positional, with the composer and the two flag words last.
      IncidentsScreensKt.IncidentsContent(theme, tabIndex, onTabSelected, showEmpty, loadState, lazyPagingItems, isRefreshing, pagingState, pagingItems, onRetry, onItemClick, onLike, onComment, onShare, onDetails, modifier, composer, changed, changed1);
      return Unit.INSTANCE;
   }
}
