/*
 * Callable that stores an entered username in the view model's state flow through an atomic
 * copy-and-replace.
 */
package app.login.forgotpin

import kotlinx.coroutines.flow.update

class ForgotPinUsernameUpdater(private val receiver: ForgotPinViewModel) :
    (String) -> Unit {
    override fun invoke(username: String) {
        receiver._state.update { data ->
            data.copy(username = username)
        }
    }
}
