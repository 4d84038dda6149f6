/*
 * Deletes the file at the given path, then drops every attachment with that same path from the
 * view model state.
 */
package app.tasks.comment

import java.io.File
import kotlinx.coroutines.flow.update

class RemoveMediaItem(private val receiver: CreateTaskCommentViewModel) : kotlin.Function1<String, Unit> {
    override fun invoke(path: String) =
        File(path)
            .run {
                // The delete result is not checked, so the entry still leaves the list if deletion
                // fails.
                delete()
                receiver.state.update {
                    it.copy(contents = it.contents.filter { content -> path != content.path })
                }
            }
}
