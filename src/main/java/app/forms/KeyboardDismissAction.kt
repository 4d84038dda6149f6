package app.forms

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A text field's keyboard action that hides the software keyboard (R8's lambda class; [kind] told
 * its merged bodies apart, all of which hide the keyboard).
 */
class KeyboardDismissAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
