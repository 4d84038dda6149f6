package app.incidents.editsummary

import java.util.ArrayList

/** Passes the unused media files to the media repository. */
suspend fun EditIncidentSummaryViewModel.removeUnusedMediaFiles(media: ArrayList<String>){
    // The list is passed on as given, with no filtering or empty check.
    mediaFileRemover.insertMedia(media)
}
