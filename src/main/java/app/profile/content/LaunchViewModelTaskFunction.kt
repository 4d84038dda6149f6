/*
 * Runs blockUserCoroutine in viewModelScope, so clearing the view model cancels it.
 */
package app.profile.content

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun UserProfileViewModel.launchBlockUser() {
    viewModelScope.launch { blockUserCoroutine() }
}
