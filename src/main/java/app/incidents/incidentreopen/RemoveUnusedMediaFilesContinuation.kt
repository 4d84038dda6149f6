package app.incidents.incidentreopen

import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * Deletes each given file and its upload record (mediaRepository.clearMedia).
 */
suspend fun RemoveUnusedMediaFilesContinuation(
    viewModel: IncidentReopenViewModel,
    unusedFiles: ArrayList<LorneTixActionUIModel>
) {
    unusedFiles.forEach { viewModel.mediaRepository.clearMedia(it.id, it.path) }
}
