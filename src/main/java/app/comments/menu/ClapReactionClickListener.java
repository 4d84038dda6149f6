/*
 * Handles a tap on the clap option of a comment's reaction popup. It reports the clap reaction for
 * the comment's uuid through an optional two-argument callback, then disposes the comment view's
 * popup menu and clears its reference.
 */
package app.comments.menu;

import android.view.View;

import app.posts.comments.CommentDomainModel;
import kotlin.jvm.functions.Function2;
import net.cylerel.app.core.enums.posts.ReactionType;
import net.cylerel.app.posts.PostCommentView;
import popup.Disposable;

public final class ClapReactionClickListener implements View.OnClickListener {
   public final CommentDomainModel $commentData;
   public final Function2 $onReaction;
   public final PostCommentView $commentView;

   public ClapReactionClickListener(Function2 onReaction, CommentDomainModel commentData, PostCommentView commentView) {
      this.$onReaction = onReaction;
      this.$commentData = commentData;
      this.$commentView = commentView;
   }

   @Override
   public final void onClick(View view) {
      Function2 onReaction = this.$onReaction;
      // The callback may be null, and the popup is still closed in that case.
      if (onReaction != null) {
         onReaction.invoke(this.$commentData.uuid, ReactionType.CLAP);
      }

      PostCommentView commentView = this.$commentView;
      Disposable popupMenu = commentView.popupMenu;
      if (popupMenu != null) {
         popupMenu.dispose();
      }

      // Cleared after disposal so that a later click finds null at the check above and skips
      // dispose.
      commentView.popupMenu = null;
   }
}
