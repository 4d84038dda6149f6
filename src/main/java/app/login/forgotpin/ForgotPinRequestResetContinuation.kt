/*
 * Runs a reset-link request for ForgotPinViewModel and records the outcome in its state. It marks
 * the request running and clears the previous result. Then it picks the reset key from the current
 * state and calls the repository with the request type. Last, it clears requesting and stores
 * whether the request counts as a success.
 */
package app.login.forgotpin

import app.oneshot.ApiResult
import app.oneshot.exceptionOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import net.cylerel.app.core.exceptions.RequestResetLinkException

/** Coroutine body of [ForgotPinViewModel.requestReset]. */
class ForgotPinRequestResetContinuation(
    val viewModel: ForgotPinViewModel,
    val requestType: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(requesting = true, resetRequestSuccess = null) }
        // Password resets are keyed by user name, PIN resets by badge id
        val secret = if (viewModel.state.value.resetType == "PASSWORD") {
            viewModel.state.value.username ?: ""
        } else {
            viewModel.state.value.badgeId ?: ""
        }
        val result = viewModel.repository.requestResetLink(requestType, secret)
        val linkRejected = result.exceptionOrNull() is RequestResetLinkException
        viewModel.state.update {
            // A RequestResetLinkException also yields true and so shows the success content; any
            // other failure yields false and the error text.
            it.copy(requesting = false, resetRequestSuccess = result is ApiResult.Success<*> || linkRejected)
        }
    }
}
