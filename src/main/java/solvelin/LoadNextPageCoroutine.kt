/*
 * Launches a coroutine in viewModelScope that asks the paginator for the next incident page
 * matching the view model's current status.
 */
package solvelin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.incident.IncidentStatus
import timber.log.Timber

fun IncidentFeedViewModel.loadNextPage() {
    viewModelScope.launch {
        Timber.d("loadNextPage status=${this@loadNextPage.getStatus()}")
        val status: IncidentStatus = this@loadNextPage.getStatus()
        paginator.loadNextIncidentsPage(status)
    }
}
