/*
 * Renders the forgot-credential hint as a composable body for a ForgotPinPasswordViewState,
 * choosing the hint string from the state's reset type.
 */
package app.login.forgotpin

import app.compose.resources.StringResources
import app.compose.material.TextComposable
import androidx.compose.runtime.Composer
import net.cylerel.app.R

class PasswordMessage(val state: ForgotPinPasswordViewState) : Function2<Composer, Int, Unit> {
    /**
     * resetType must equal exactly "PASSWORD" for the password hint; any other value, including a
     * different letter case, gives the PIN hint.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The message text depends on whether a password or another credential is being reset
        TextComposable.text(StringResources.stringResource(if (state.resetType == "PASSWORD") R.string.login_forgot_password_hint else R.string.login_forgot_pin_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
