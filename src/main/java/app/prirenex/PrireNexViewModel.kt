/*
 * Loads a summary for each user id in the navigation arguments once, when the view model is
 * created, and exposes the list as a read-only state flow that starts empty.
 */
package app.prirenex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs

/** The users who saw a post ("seen by"), in the order the post lists them. */
class PrireNexViewModel(
    args: NavigationArgs.PrireNexArgs,
    private val userRepository: UserUseCase2,
) : ViewModel() {
    private val _users = MutableStateFlow<List<UserSummaryDomainModel>>(emptyList())
    val users: StateFlow<List<UserSummaryDomainModel>> = _users.asStateFlow()

    init {
        // The list keeps the order of args.userIds, and the ids are fetched one after another. The
        // flow holds the empty list until every lookup has finished, then takes the whole list in
        // one assignment.
        viewModelScope.launch { _users.value = args.userIds.map { userRepository.getUser(it, false, false) } }
    }
}
