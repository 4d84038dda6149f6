/*
 * Stores typed text as createdUser.login in CreateUserViewModel's state, turning an empty string
 * into null.
 */
package admin.detail

import kotlinx.coroutines.flow.update

class LoginUpdater(
    private val input: CreateUserViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        input.state.update {
            it.copy(
                createdUser = it.createdUser.copy(
                    login = value.ifEmpty { null }
                )
            )
        }
    }
}
