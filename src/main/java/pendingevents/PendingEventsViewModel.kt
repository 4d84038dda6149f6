/*
 * Turns the current user's queued operations into pending events, mapping the whole list again
 * each time the DAO's flow emits.
 */
package pendingevents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.remoteoperation.RemoteOperationDao
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The pending events screen: the user's queued remote operations, each as its pending event. */
class PendingEventsViewModel(remoteOperationDao: RemoteOperationDao, useCase: PendingEventUseCase) : ViewModel() {

    private val toEvent = PendingEventsLambda(useCase)

    /**
     * The user id is read only once, here. Eagerly starts collecting when the view model is
     * created and holds the last list, which stays empty until the first emission.
     */
    val events: StateFlow<List<PendingEvent>> = remoteOperationDao.observeAll(useCase.prefs.currentUserId)
        .map { operations -> operations.map { toEvent(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
