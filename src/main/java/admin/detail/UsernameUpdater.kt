/*
 * Writes a new login into the view model's edited user; an empty string becomes null, and a null
 * user stays null.
 */
package admin.detail

import kotlinx.coroutines.flow.update

internal class UsernameUpdater(
    private val receiver: UserEditViewModel,
) : Function1<String, Unit> {
    override fun invoke(username: String) {
        receiver.uiState.update {
            val current = it
            val updated = current.user?.copy(login = username.ifEmpty { null })
            current.copy(user = updated)
        }
        return Unit
    }
}
