package app.incidents.incidentreopen

import media.ContentDataSourceContract
import media.LocalMediaRepository

/*
 * Hand-ons for the reopen continuations (ReopenIncidentContinuation,
 * RemoveUnusedMediaFilesContinuation): LocalMediaRepository.insertMedia takes the files of any kind of local
 * media (the reopen screen's LorneTixActionUIModel).
 */
suspend fun LocalMediaRepository.insertMedia(files: ArrayList<out ContentDataSourceContract>): Any? =
    insertMedia(ArrayList<ContentDataSourceContract>(files))
