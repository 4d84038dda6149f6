package app.login.forgotpin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The forgot password / PIN screen (ForgotPinPasswordScreen): what is reset (args.resetType,
 * "PASSWORD" or "PIN") and for whom (a user name, or the badge scanned at sign-in). [requestReset]
 * asks the backend for a reset link, sent by e-mail or SMS (ForgotPinRequestResetContinuation).
 */
class ForgotPinViewModel(
    args: NavigationArgs.ForgotPasswordArgs,
    @JvmField val repository: AuthRepository,
) : ViewModel() {

    @JvmField
    val _state = MutableStateFlow(
        ForgotPinPasswordViewState(
            resetType = args.resetType,
            badgeId = args.badgeId,
            username = null,
            requesting = false,
            resetRequestSuccess = null,
        )
    )

    /** The same state; the screen collects it, the request updates it. */
    val state: MutableStateFlow<ForgotPinPasswordViewState> get() = _state

    fun onUsernameChange(username: String) = ForgotPinUsernameUpdater(this)(username)

    fun onBadgeIdChange(badgeId: String) = ForgotPinBadgeIdUpdater(this)(badgeId)

    /** Requests the reset link; [requestType] is how it is sent ("EMAIL" or "SMS"). */
    fun requestReset(requestType: String) {
        viewModelScope.launch { ForgotPinRequestResetContinuation(this@ForgotPinViewModel, requestType)(this) }
    }
}
