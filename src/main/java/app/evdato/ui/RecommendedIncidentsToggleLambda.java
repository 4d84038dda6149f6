/*
 * Draws two tabs inside a composable content block, marking the first selected when the stored
 * index is 0 and the second when it is 1. Each tab's click handler is remembered in its own
 * replace group and is rebuilt only when the tab-selected callback changes. Both handlers wrap the
 * same callback but use different wrapper classes.
 */
package app.evdato.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import app.webview.WebViewActionLambda;
import callbacks.CallbackLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;
import graphics.ColorUtils;
import kotlin.Unit;
import material.ContentColorLocals;
import material.ContentColorValue;
import material.Tabs;

public final class RecommendedIncidentsToggleLambda implements Function2 {
   public final Function1<Integer, Unit> $onTabSelected;
   public final int $selectedTab;

   public RecommendedIncidentsToggleLambda(int selectedTab, Function1<? super Integer, Unit> onTabSelected) {
      this.$selectedTab = selectedTab;
      this.$onTabSelected = (Function1<Integer, Unit>) onTabSelected;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Skips only when the low two bits equal 2 and the composer allows skipping; for example,
      // changed 6 gives 6 & 3 = 2 and may skip, while changed 3 gives 3 and always redraws.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         boolean selected;
         // Any index other than 0 or 1 leaves both tabs unselected.
         if (this.$selectedTab == 0) {
            selected = true;
         } else {
            selected = false;
         }

         composer.startReplaceGroup(-41941009);
         Function1 onTabSelected = this.$onTabSelected;
         boolean callbackChanged = composer.changed(onTabSelected);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         Object onClick;
         // Reuses the remembered handler unless the callback changed or nothing has been
         // remembered yet, which the empty sentinel marks.
         if (!callbackChanged && remembered != empty) {
            onClick = remembered;
         } else {
            onClick = new CallbackLambda(1, onTabSelected);
            // Stored so the next recomposition can reuse this handler instead of allocating a new
            // one.
            composer.updateRememberedValue(onClick);
         }

         Function0 clickAction = (Function0)onClick;
         composer.endReplaceGroup();
         ComposableLambda label = Screen.lambda1;
         ProvidableCompositionLocal contentColorLocal = ContentColorLocals.LocalContentColor;
         // unselected tabs use the current content color at half opacity
         long unselectedColor = ColorUtils.withAlpha(0.5F, ((ContentColorValue)composer.consume(contentColorLocal)).color());
         Tabs.Tab(selected, clickAction, null, false, label, null, 0L, unselectedColor, composer, 24576, 236);
         int selectedTab = this.$selectedTab;
         if (selectedTab == 1) {
            selected = true;
         } else {
            selected = false;
         }

         // A different group key from the first tab keeps the two remembered handlers in separate
         // slots.
         composer.startReplaceGroup(-41927121);
         boolean secondCallbackChanged = composer.changed(this.$onTabSelected);
         remembered = composer.rememberedValue();
         if (!secondCallbackChanged && remembered != empty) {
            onClick = remembered;
         } else {
            // The second tab's handler is built with WebViewActionLambda, so it is a distinct
            // object from the first tab's CallbackLambda.
            onClick = new WebViewActionLambda(this.$onTabSelected, 7);
            composer.updateRememberedValue(onClick);
         }

         clickAction = (Function0)onClick;
         composer.endReplaceGroup();
         label = Screen.lambda2;
         long secondUnselectedColor = ColorUtils.withAlpha(0.5F, ((ContentColorValue)composer.consume(contentColorLocal)).color());
         Tabs.Tab(selected, clickAction, null, false, label, null, 0L, secondUnselectedColor, composer, 24576, 236);
      }

      return Unit.INSTANCE;
   }
}
