/*
 * Removes one media item by deleting its file on disk and dropping the item from the view model's
 * contents.
 */
package app.incidents.close

import java.io.File
import kotlinx.coroutines.flow.update
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

internal class DeleteMediaFileAction(private val viewModel: IncidentCloseViewModel) : (LorneTixActionUIModel) -> Unit {
    override fun invoke(mediaItem: LorneTixActionUIModel) {
        viewModel.state.update { current ->
            File(mediaItem.filePath).delete()
            current.copy(contents = current.contents - mediaItem)
        }
    }
}
