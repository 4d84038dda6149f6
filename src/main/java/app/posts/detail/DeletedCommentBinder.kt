/*
 * Binds a DeletedCommentItem view to the comment captured at construction, each time it is
 * invoked.
 */
package app.posts.detail

import app.posts.comments.CommentDomainModel
import net.cylerel.app.posts.postdetails.DeletedCommentItem

class DeletedCommentBinder(
    private val comment: CommentDomainModel,
) : Function1<DeletedCommentItem, Unit> {
    override fun invoke(view: DeletedCommentItem): Unit {
        view.bind(model = this.comment)
        return Unit
    }
}
