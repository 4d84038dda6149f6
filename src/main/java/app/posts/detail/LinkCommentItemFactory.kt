/*
 * Creates a new LinkCommentItem from the given Context on each call, for use as a view factory.
 */
package app.posts.detail

import android.content.Context
import net.cylerel.app.posts.postdetails.LinkCommentItem

object LinkCommentItemFactory : Function1<Context, LinkCommentItem> {
    override fun invoke(context: Context): LinkCommentItem = LinkCommentItem(context = context)
}
