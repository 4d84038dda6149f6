/*
 * Callable that launches ForgotPinRequestCoroutine for the view model in viewModelScope on the IO
 * dispatcher. It returns at once, and the work is cancelled when the view model is cleared.
 */
package app.login.forgotpin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotPinRequestRef(private val receiver: ForgotPinViewModel):  () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) {
            ForgotPinRequestCoroutine(receiver)
        }
    }
}
