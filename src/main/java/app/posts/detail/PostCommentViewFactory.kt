/*
 * Creates a new PostCommentView from the given Context each time it is invoked.
 */
package app.posts.detail

import android.content.Context
import net.cylerel.app.posts.PostCommentView

object PostCommentViewFactory : Function1<Context, PostCommentView> {
    override fun invoke(context: Context): PostCommentView = PostCommentView(context = context)
}
