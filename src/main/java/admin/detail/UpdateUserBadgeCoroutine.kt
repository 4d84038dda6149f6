package admin.detail

import kotlinx.coroutines.flow.update

/**
 * A false result adds DeviceRegisterStrategy to errors and a true one removes it, so a later
 * success clears the error.
 */
class UpdateUserBadgeCoroutine(private val input: EditUserViewModel, private val userId: String) {
    suspend operator fun invoke() {
        val result = input.badgeService.submitSearch(userId)

        input.uiState.update {
            it.copy(
                errors = if (!result) {
                    it.errors + DeviceRegisterStrategy
                } else {
                    it.errors - DeviceRegisterStrategy
                }
            )
        }
    }
}
