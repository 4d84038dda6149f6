/*
 * Copies the current media list, then deletes each file by id and path in a coroutine. Because of
 * the copy, later state changes do not affect which files are cleared.
 */
package app.incidents.close

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun IncidentCloseViewModel.removeUnusedMediaFiles() {
    val mediaStash = ArrayList(state.value.contents)
    viewModelScope.launch {
        mediaStash.forEach { mediaRemover.clearMedia(it.id, it.path) }
    }
}
