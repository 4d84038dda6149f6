/*
 * Callable that stores an entered badge ID in the view model's state flow through an atomic
 * copy-and-replace.
 */
package app.login.forgotpin

import kotlinx.coroutines.flow.update

class ForgotPinBadgeIdUpdater(private val receiver: ForgotPinViewModel) : (String) -> Unit {
    override fun invoke(badgeId: String) {
        receiver._state.update { data ->
            data.copy(badgeId = badgeId)
        }
    }
}
