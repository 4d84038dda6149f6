package app.incidents.incidentreopen

import androidx.lifecycle.MutableLiveData
import media.ContentDataSourceContract
import media.LocalMediaRepository

/*
 * Hand-ons for the reopen continuations (ReopenIncidentContinuation,
 * RemoveUnusedMediaFilesContinuation): `MutableLiveData.j` is postValue (R8 name, LiveData's
 * members in sorted order); LocalMediaRepository.insertMedia takes the files of any kind of local
 * media (the reopen screen's LorneTixActionUIModel).
 */
fun <T> MutableLiveData<T>.j(value: T) = postValue(value)

suspend fun LocalMediaRepository.insertMedia(files: ArrayList<out ContentDataSourceContract>): Any? =
    insertMedia(ArrayList<ContentDataSourceContract>(files))
