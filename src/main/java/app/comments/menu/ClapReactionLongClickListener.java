/*
 * Answers a long press by passing the clap reaction type to a one-argument callback and returning
 * true, which tells Android that the long click was consumed.
 */
package app.comments.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import net.cylerel.app.core.enums.posts.ReactionType;

public final class ClapReactionLongClickListener implements View.OnLongClickListener {
   public final Function1 $onReactionSelected;

   public ClapReactionLongClickListener(Function1 onReactionSelected) {
      this.$onReactionSelected = onReactionSelected;
   }

   @Override
   public final boolean onLongClick(View view) {
      ReactionType type = ReactionType.CLAP;
      this.$onReactionSelected.invoke(type);
      return true;
   }
}
