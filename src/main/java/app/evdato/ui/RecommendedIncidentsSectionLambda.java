/*
 * Calls IncidentsScreens.IncidentsScreen again as a Compose restart block. It passes the refresh
 * callback, item-click callback, modifier and view model captured at construction, and uses the
 * composer handed to invoke.
 */
package app.evdato.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;
import kotlin.Unit;

public final class RecommendedIncidentsSectionLambda implements Function2 {
   public final Function1 var$onItemClick;
   public final Function0 var$onRefresh;
   public final Modifier.Companion var$modifier;
   /**
    * Holds the RecommendedIncidentsViewModel passed as the screen's fourth argument.
    */
   public final RecommendedIncidentsViewModel var$pagingState;

   public RecommendedIncidentsSectionLambda(
      Function0 onRefresh,
      Function1 onItemClick,
      Modifier.Companion modifier,
      RecommendedIncidentsViewModel pagingState,
      int changed
   ) {
      this.var$onRefresh = onRefresh;
      this.var$onItemClick = onItemClick;
      this.var$modifier = modifier;
      this.var$pagingState = pagingState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags given to IncidentsScreen come from updateChangedFlags applied to the constant 1,
      // not from any stored value.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      Function0 onRefresh = this.var$onRefresh;
      Function1 onItemClick = this.var$onItemClick;
      Modifier.Companion modifier = this.var$modifier;
      RecommendedIncidentsViewModel pagingState = this.var$pagingState;
      IncidentsScreens.IncidentsScreen(onRefresh, onItemClick, modifier, pagingState, composer, changed);
      return Unit.INSTANCE;
   }
}
