/*
 * Copies each item in the current contents into a MediaViewerEffect and passes the whole list to
 * removeUnusedMedia in a coroutine.
 */
package app.incidents.close

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SubmitMediaAction(private val viewModel: IncidentCloseViewModel) : () -> Unit {
    override fun invoke() {
        // Reads one snapshot, so items added after this call are not included.
        val currentContents = viewModel.state.value.contents

        val effects = mutableListOf<MediaViewerEffect>()
        for (item in currentContents) {
            effects.add(
                MediaViewerEffect(
                    localMediaUri = item.localMediaUri,
                    mediaId = item.mediaId,
                    filePath = item.filePath
                )
            )
        }

        // Empty contents launch nothing, so removeUnusedMedia is never called with an empty list.
        if (effects.isNotEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.removeUnusedMedia(effects)
            }
        }
    }
}
