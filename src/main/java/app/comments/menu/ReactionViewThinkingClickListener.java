/*
 * Passes the thinking reaction type to a one-argument callback on a plain click; unlike the
 * long-press listeners it returns nothing, so there is no consumed flag.
 */
package app.comments.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import net.cylerel.app.core.enums.posts.ReactionType;

public final class ReactionViewThinkingClickListener implements View.OnClickListener {
   public final Function1 $onReactionSelected;

   public ReactionViewThinkingClickListener(Function1 onReactionSelected) {
      this.$onReactionSelected = onReactionSelected;
   }

   @Override
   public final void onClick(View view) {
      ReactionType type = ReactionType.THINKING;
      this.$onReactionSelected.invoke(type);
   }
}
