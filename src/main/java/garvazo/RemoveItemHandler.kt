package garvazo

import java.io.File
import kotlinx.coroutines.flow.update

/**
 * Event handler for removing a media item from composer: deletes the local file and drops the item from VM state
 */
class RemoveItemHandler(private val receiver: CreateCommentViewModel) :
    (String) -> Unit {

  override fun invoke(filePath: String) {
    // The delete result is ignored, so the item leaves state even when the file remains.
    File(filePath).delete()
    receiver.state.update { state ->
      state.copy(contents = state.contents.filter {
        filePath != it.filePath
      })
    }
  }
}
