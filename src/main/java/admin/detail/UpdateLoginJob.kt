/*
 * Checks whether a new login is free for the create-user form. When the login differs from
 * originalUser.login, submitQuery is asked and LoginTakenInputError is added or removed in the
 * shared state. A login equal to the original leaves the state as it is.
 */
package admin.detail

import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.update
import inputs.LoginTakenInputError

class UpdateLoginJob(
    private val viewModel: CreateUserViewModel,
    private val login: String
) {
    suspend fun run() {
        // The original login is not checked again.
        if (!Intrinsics.areEqual(
                login,
                viewModel.state.value.originalUser.login
            )
        ) {
            // Unchanged logins leave errors untouched, so an earlier LoginTakenInputError entry stays.
            val available = viewModel.userValidator.submitQuery(login)
            // The update is applied after the query returns, to whatever the state holds at that
            // moment.
            viewModel.state.update { oldState ->
                val newErrors =
                    if (available)
                        // Only one matching entry is removed, and if none is present the list
                        // stays the same.
                        oldState.errors - LoginTakenInputError
                    else
                        oldState.errors + LoginTakenInputError

                oldState.copy(
                    errors = newErrors
                )
            }
        }
    }
}
