/*
 * Checks a badge name with the validator's submitSearch, then adds or removes BadgeTakenInputError
 * in the shared state, treating a true answer as a free badge.
 */
package admin.detail

import kotlinx.coroutines.flow.update
import inputs.BadgeTakenInputError

class UpdateBadgeJob(
    private val viewModel: CreateUserViewModel,
    private val badgeName: String
) {
    suspend fun run() {
        val available = viewModel.userValidator.submitSearch(badgeName)
        viewModel.state.update { oldState ->
            val newErrors =
                if (available)
                    // Removing an error that isn't present leaves the list unchanged.
                    oldState.errors - BadgeTakenInputError
                else
                    oldState.errors + BadgeTakenInputError

            oldState.copy(
                errors = newErrors               )
        }
    }
}
