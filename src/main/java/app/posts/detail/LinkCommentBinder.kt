/*
 * Binds a LinkCommentItem view to the comment captured at construction, each time it is invoked.
 */
package app.posts.detail

import app.posts.comments.CommentDomainModel
import net.cylerel.app.posts.postdetails.LinkCommentItem

class LinkCommentBinder(
    private val comment: CommentDomainModel,
) : Function1<LinkCommentItem, Unit> {
    override fun invoke(view: LinkCommentItem): Unit {
        view.bind(model = this.comment)
        return Unit
    }
}
