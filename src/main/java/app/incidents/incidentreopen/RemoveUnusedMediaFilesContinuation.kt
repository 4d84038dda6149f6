package app.incidents.incidentreopen

import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * Passes the given list to mediaRepository.insertMedia as is.
 */
suspend fun RemoveUnusedMediaFilesContinuation(
    viewModel: IncidentReopenViewModel,
    unusedFiles: ArrayList<LorneTixActionUIModel>
) {
    viewModel.mediaRepository.insertMedia(unusedFiles)
}
