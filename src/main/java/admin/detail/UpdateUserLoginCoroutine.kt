package admin.detail

import kotlinx.coroutines.flow.update
import inputs.LoginTakenInputError

/**
 * A false result adds LoginTakenInputError to errors and a true one removes it, so a later success clears
 * the error.
 */
class UpdateUserLoginCoroutine(private val input: EditUserViewModel, private val userId: String) {
    suspend operator fun invoke() {
        val result = input.badgeService.submitQuery(userId)

        input.uiState.update {
            it.copy(
                errors = if (!result) {
                    it.errors + LoginTakenInputError
                } else {
                    it.errors - LoginTakenInputError
                }
            )
        }
    }
}
