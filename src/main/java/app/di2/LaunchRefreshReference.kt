/*
 * Provides a bound function reference that, when invoked, starts a refresh of the incident summary
 * as a coroutine in its view model's scope.
 */
package app.di2

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class LaunchRefreshReference(
    owner: Int,
    klass: Any?,
    protocolName: Class<*>,
    protocolVersion: String,
    displayName: String,
    descriptor: Int,
) : FunctionReferenceImpl(owner, klass, protocolName, protocolVersion, displayName, descriptor), Function0<Unit> {
    override fun invoke() {
        // The bound receiver must be an IncidentDetailsViewModel, or this cast throws.
        val viewModel = this.receiver as IncidentDetailsViewModel
        viewModel.viewModelScope.launch(block = RefreshIncidentSummaryJob(viewModel, null))
    }
}
