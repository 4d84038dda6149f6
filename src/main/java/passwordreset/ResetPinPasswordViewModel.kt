package passwordreset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.AuthRepository
import app.oneshot.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.exceptions.NoDigitsException
import net.cylerel.app.core.exceptions.NoLowercaseLetterException
import net.cylerel.app.core.exceptions.NoSpecialCharactersException
import net.cylerel.app.core.exceptions.NoUppercaseLetterException
import net.cylerel.app.core.exceptions.PasswordEmptyException
import net.cylerel.app.core.exceptions.PasswordsDoNotMatchException
import net.cylerel.app.core.exceptions.TooLongException
import net.cylerel.app.core.exceptions.TooManyRepeatsException
import net.cylerel.app.core.navigation.NavigationArgs

/** What the reset screen shows: the two fields, whether it is saving, and how it ended. */
data class ResetPinPasswordState(
    val secret: String = "",
    val confirm: String = "",
    val saving: Boolean = false,
    val error: Throwable? = null,
    val done: Boolean = false,
)

/**
 * Sets a new password or PIN with the token of a reset link (args: the token, the tenant's server
 * and tenant, and what is reset). The value is checked first, against the same rules as the forced
 * reset (password: a digit, a lower-case and an upper-case letter, a symbol, no five characters
 * alike in a row; PIN: four digits, no three alike in a row), then sent
 * (AuthRepository.resetPinPassword). An expired token ends as ResetTokenInvalidException.
 */
class ResetPinPasswordViewModel(
    private val args: NavigationArgs.ResetPasswordArgs,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(ResetPinPasswordState())
    val state: StateFlow<ResetPinPasswordState> = _state

    val isPin: Boolean get() = args.resetType == "PIN"

    fun onSecretChange(value: String) = _state.update { it.copy(secret = value, error = null) }

    fun onConfirmChange(value: String) = _state.update { it.copy(confirm = value, error = null) }

    fun save() {
        val current = _state.value
        if (current.saving) return
        val invalid = check(current.secret, current.confirm)
        if (invalid != null) {
            _state.update { it.copy(error = invalid) }
            return
        }
        _state.update { it.copy(saving = true, error = null) }
        viewModelScope.launch {
            val result = authRepository.resetPinPassword(args.baseUrl, args.tenantId, args.token, current.secret, current.confirm)
            _state.update {
                when (result) {
                    is ApiResult.Success -> it.copy(saving = false, done = true)
                    is ApiResult.Error -> it.copy(saving = false, error = result.exception)
                }
            }
        }
    }

    private fun check(secret: String, confirm: String): Throwable? = when {
        secret.isEmpty() -> PasswordEmptyException()
        isPin && !secret.all { it.isDigit() } -> NoDigitsException()
        isPin && secret.length != 4 -> TooLongException()
        isPin && secret.matches(".*([0-9])\\1{2}.*".toRegex()) -> TooManyRepeatsException()
        !isPin && !secret.matches(".*[0-9].*".toRegex()) -> NoDigitsException()
        !isPin && !secret.matches(".*[A-Z].*".toRegex()) -> NoUppercaseLetterException()
        !isPin && !secret.matches(".*[a-z].*".toRegex()) -> NoLowercaseLetterException()
        !isPin && !secret.matches(".*[^a-zA-Z0-9\\s].*".toRegex()) -> NoSpecialCharactersException()
        !isPin && secret.matches(".*(.)\\1{4}.*".toRegex()) -> TooManyRepeatsException()
        secret != confirm -> PasswordsDoNotMatchException()
        else -> null
    }
}
