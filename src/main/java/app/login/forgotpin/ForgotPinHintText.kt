/*
 * Composable callable that shows the forgot-PIN hint, choosing the password wording or the PIN
 * wording from the given state's resetType.
 */
package app.login.forgotpin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.login.forgotpin.ForgotPinState
import net.cylerel.app.R

class ForgotPinHintText(private val state: ForgotPinState) {
    @Composable
    operator fun invoke() {
        state.run {
            // Only the exact, case-sensitive value "PASSWORD" selects the password hint. Any other
            // value, such as "password" or "PIN", gets the PIN hint.
            Text(
                text = stringResource(
                    id = if (resetType == "PASSWORD") {
                        R.string.forgotpin_enter_username_or_Incident_badge_ID_to_reset_Incident_password
                    } else {
                        R.string.forgotpin_enter_username_or_Incident_badge_ID_to_reset_Incident_pin
                    }
                )
            )
        }
    }
}
