/*
 * Creates a new DeletedCommentItem from the given Context on each call, for use as a view factory.
 */
package app.posts.detail

import android.content.Context
import net.cylerel.app.posts.postdetails.DeletedCommentItem

object DeletedCommentItemFactory : Function1<Context, DeletedCommentItem> {
    override fun invoke(context: Context): DeletedCommentItem = DeletedCommentItem(context = context)
}
