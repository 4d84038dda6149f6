/*
 * Serves as the AndroidView factory: each call builds a new TaskCommentMediaItem view for the
 * given context.
 */
package app.tasks.comment

import android.content.Context
import net.cylerel.app.tasks.createcomment.TaskCommentMediaItem

object MediaItemFactory : kotlin.Function1<Context, TaskCommentMediaItem> {
    override fun invoke(context: Context) = TaskCommentMediaItem(context)
}
