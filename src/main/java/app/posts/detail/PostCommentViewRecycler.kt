/*
 * Calls recycle() on the given PostCommentView, for use as a release callback.
 */
package app.posts.detail

import net.cylerel.app.posts.PostCommentView

object PostCommentViewRecycler : Function1<PostCommentView, Unit> {
    override fun invoke(view: PostCommentView): Unit {
        view.recycle()
        return Unit
    }
}
