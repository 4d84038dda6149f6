package app.login.forgotpin

import androidx.compose.runtime.Composer
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * Restart lambda of [ForgotPinPasswordScreen] (R8 left it the name ForgotPinViewModel2): reruns the
 * screen with the same arguments, forcing the changed flags' bit 0.
 */
class ForgotPinViewModel2(
    private val args: NavigationArgs.ForgotPasswordArgs,
    private val navigateBack: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier.Companion,
    private val viewModel: ForgotPinViewModel,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ForgotPinPasswordScreen(args, navigateBack, modifier, viewModel, composer, M0.y_2.b(changed or 1))
    }
}

/** Restart lambda of [ForgotPinPasswordContent]. */
class ForgotPinPasswordContentRestart(
    private val state: ForgotPinPasswordViewState,
    private val onUsernameChange: (String) -> Unit,
    private val onBadgeIdChange: (String) -> Unit,
    private val onRequestReset: (String) -> Unit,
    private val onBackClick: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ForgotPinPasswordContent(
            state, onUsernameChange, onBadgeIdChange, onRequestReset, onBackClick, modifier, composer,
            M0.y_2.b(changed or 1)
        )
    }
}

/**
 * The forgot screen's top bar (the scaffold's topBar slot): the title says what is reset
 * ([PasswordMessage]) and the back arrow ([ToolbarActions.iconContent]) leaves.
 */
class ForgotPinPasswordTopBar(
    private val state: ForgotPinPasswordViewState,
    private val onBackClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val navigationIcon = V0.c_2.c(-1411234921, BackIcon(onBackClick), composer)
        G0.W_2.c(PasswordMessage(state), null, navigationIcon, null, 0L, 0L, 0f, composer, 0, 122)
    }

    private class BackIcon(private val onBackClick: () -> Unit) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            G0.Z1_2.a(onBackClick, null, false, ToolbarActions.iconContent, composer, 0, 14)
        }
    }
}
