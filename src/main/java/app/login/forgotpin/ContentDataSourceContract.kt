package app.login.forgotpin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.internal.ComposableLambda
import app.compose.material.TextComposable
import app.compose.resources.StringResources
import net.cylerel.app.R

/**
 * The forgot form's fixed composable slots (R8 left this singleton holder the name
 * ContentDataSourceContract; ToolbarActions and DialogActions hold the others): the field labels,
 * the two reset buttons (send the link by e-mail, by SMS) and the back buttons of the form and of
 * the confirmation, which show ToolbarActions' labels.
 */
object ContentDataSourceContract {
    val badgeIdLabel: ComposableLambda = label(-1180716309, R.string.login_badge_id)
    val usernameLabel: ComposableLambda = label(1539408428, R.string.login_username)
    val firstResetOptionContent: ComposableLambda = buttonText(-1920440451, R.string.login_forgot_by_email)
    val secondResetOptionContent: ComposableLambda = buttonText(1102398404, R.string.login_forgot_by_sms)
    val formBackButtonContent: ComposableLambda = ToolbarActions.buttonLabel
    val successBackButtonContent: ComposableLambda = ToolbarActions.dismissButton

    private fun label(key: Int, id: Int) = ComposableLambda(key, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposable.text(StringResources.stringResource(id, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }
    })

    private fun buttonText(key: Int, id: Int) = ComposableLambda(key, false, object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposable.text(StringResources.stringResource(id, composer).uppercase(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }
    })
}
