/*
 * Starts the view model's closeIncident in a coroutine on its viewModelScope, so invoke returns at
 * once.
 */
package app.incidents.close

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RefreshMediaAction(private val viewModel: IncidentCloseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.closeIncident()
        }
    }
}
