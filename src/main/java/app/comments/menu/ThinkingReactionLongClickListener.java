/*
 * Answers a long press by passing the thinking reaction type to a one-argument callback and
 * returning true, which tells Android that the long click was consumed.
 */
package app.comments.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import net.cylerel.app.core.enums.posts.ReactionType;

public final class ThinkingReactionLongClickListener implements View.OnLongClickListener {
   public final Function1 $onReactionSelected;

   public ThinkingReactionLongClickListener(Function1 onReactionSelected) {
      this.$onReactionSelected = onReactionSelected;
   }

   @Override
   public final boolean onLongClick(View view) {
      ReactionType type = ReactionType.THINKING;
      this.$onReactionSelected.invoke(type);
      return true;
   }
}
