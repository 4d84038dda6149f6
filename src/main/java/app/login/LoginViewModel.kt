package app.login

import android.nfc.Tag
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appstate.jobs.AuthState
import app.login2.AuthRepository
import app.login2.LoginOutcome
import app.oneshot.ApiResult
import app.oneshot.OneShot
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.exceptions.InvalidBadgeException
import net.cylerel.app.core.exceptions.InvalidCredentialsException
import net.cylerel.app.core.exceptions.InvalidPinException
import net.cylerel.app.core.exceptions.InvalidUsernameException
import net.cylerel.app.core.exceptions.LoginNotUniqueException
import net.cylerel.app.core.features.appstate.AppStateController

/**
 * The sign-in screen's state and actions (app/login/LoginComposablesKt.LoginScreen). Signs in with
 * user name and password ([NamedItem.loginType] 0) or with a scanned badge and its PIN (1) through
 * [AuthRepository]; a user name that belongs to several tenants opens the tenant sheet, and the
 * tenant picked there signs in. [loginResult] tells the screen once that the sign-in succeeded
 * (true: offline, with the credentials kept from the last online sign-in).
 *
 * Scanned badges ([nfcTags]) reach the state through LoginNfcTagCollector, the remember-me setting
 * through LoginRememberMeCollector.
 */
class LoginViewModel(
    private val authRepository: AuthRepository,
    private val appState: AppStateController,
    nfcTags: Flow<Tag>,
    @JvmField val eulaUrl: String,
    @JvmField val privacyUrl: String,
) : ViewModel() {

    @JvmField
    val uiState: MutableStateFlow<NamedItem> = MutableStateFlow(NamedItem())

    private val result = MutableLiveData<OneShot<Boolean>>()
    val loginResult: LiveData<OneShot<Boolean>> = result

    val username: MutableState<String> = mutableStateOf(authRepository.rememberedUsername().orEmpty())
    val password: MutableState<String> = mutableStateOf("")
    val pin: MutableState<String> = mutableStateOf("")
    val badgeTenant: MutableState<String> = mutableStateOf("")

    private val rememberMe = MutableStateFlow(authRepository.isRememberMe())

    init {
        @Suppress("UNCHECKED_CAST")
        nfcTags.onEach(LoginNfcTagCollector(this, null) as suspend (Tag) -> Unit).launchIn(viewModelScope)
        @Suppress("UNCHECKED_CAST")
        rememberMe.onEach(LoginRememberMeCollector(this, null) as suspend (Boolean) -> Unit).launchIn(viewModelScope)
    }

    fun onUsernameChange(value: String) {
        username.value = value
    }

    fun onPasswordChange(value: String) {
        password.value = value
    }

    fun onPinChange(value: String) {
        pin.value = value
    }

    fun onBadgeTenantChange(value: String) {
        badgeTenant.value = value
    }

    fun onRememberMeChange(value: Boolean) {
        rememberMe.value = value
    }

    fun clearBadgeFocus() {
        uiState.update { it.copy(badgeFocus = false) }
    }

    /** Switches between user name and password (0) and badge and PIN (1). */
    fun toggleLoginType() {
        uiState.update { it.copy(loginType = if (it.loginType == 0) 1 else 0, error = null, tenants = null, selectedTenant = null) }
    }

    /** Empties what was typed and forgets the scanned badge and the tenant. */
    fun clearCredentials() {
        username.value = ""
        password.value = ""
        pin.value = ""
        badgeTenant.value = ""
        uiState.update { it.copy(badgeId = null, selectedTenant = null, tenants = null, error = null) }
    }

    /** The tenant picked in the sheet: sign in to it. */
    fun onTenantSelected(tenant: String) {
        uiState.update { it.copy(selectedTenant = tenant, tenants = null) }
        login()
    }

    /**
     * Checks what the sign-in needs (a user name and a password, or a scanned badge and a PIN of
     * four digits), then signs in. Nothing is sent while a field is missing: the screen shows the
     * error instead.
     */
    fun login() {
        val state = uiState.value
        if (state.isLoading) return
        val missing: Throwable? = if (state.loginType == 0) {
            when {
                username.value.isBlank() -> InvalidUsernameException()
                password.value.isEmpty() -> InvalidCredentialsException()
                else -> null
            }
        } else {
            when {
                state.badgeId.isNullOrBlank() -> InvalidBadgeException()
                !PIN.matches(pin.value) -> InvalidPinException()
                else -> null
            }
        }
        if (missing != null) {
            uiState.update { it.copy(error = LoginError(missing)) }
            return
        }
        uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val outcome = if (state.loginType == 0) {
                authRepository.login(username.value.trim(), password.value, state.selectedTenant, rememberMe.value)
            } else {
                authRepository.loginWithBadge(state.badgeId!!, pin.value, badgeTenant.value.trim().ifEmpty { null }, rememberMe.value)
            }
            when (outcome) {
                is ApiResult.Success -> when (val value = outcome.data) {
                    is LoginOutcome.SignedIn -> {
                        uiState.update { it.copy(isLoading = false) }
                        appState.dispatch(AuthState.AUTHENTICATED)
                        result.value = OneShot(value.offline)
                    }
                    is LoginOutcome.ChooseTenant -> uiState.update {
                        it.copy(isLoading = false, tenants = ImmutableList.copyOf(value.tenants), selectedTenant = null)
                    }
                }
                is ApiResult.Error -> {
                    val error = outcome.exception
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            error = LoginError(error),
                            selectedTenant = if (error is LoginNotUniqueException) null else it.selectedTenant,
                        )
                    }
                }
            }
        }
    }

    private companion object {
        val PIN = Regex("\\d{4}")
    }
}
