/*
 * Forwards a click to a one-argument callback, passing the whole comment model it was built with
 * rather than only its uuid; the callback is invoked without a null check.
 */
package app.comments.menu;

import android.view.View;

import app.posts.comments.CommentDomainModel;
import kotlin.jvm.functions.Function1;

public final class PostCommentClickListener implements View.OnClickListener {
   public final CommentDomainModel $commentData;
   public final Function1 $onSelected;

   public PostCommentClickListener(Function1 onSelected, CommentDomainModel commentData) {
      this.$onSelected = onSelected;
      this.$commentData = commentData;
   }

   @Override
   public final void onClick(View view) {
      this.$onSelected.invoke(this.$commentData);
   }
}
