package admin.detail

import kotlinx.coroutines.flow.update
import inputs.BadgeTakenInputError

/**
 * A false result adds BadgeTakenInputError to errors and a true one removes it, so a later
 * success clears the error.
 */
class UpdateUserBadgeCoroutine(private val input: EditUserViewModel, private val userId: String) {
    suspend operator fun invoke() {
        val result = input.badgeService.submitSearch(userId)

        input.uiState.update {
            it.copy(
                errors = if (!result) {
                    it.errors + BadgeTakenInputError
                } else {
                    it.errors - BadgeTakenInputError
                }
            )
        }
    }
}
