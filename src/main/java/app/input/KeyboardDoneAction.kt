package app.input

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/** A text field's "done" keyboard action: hides the software keyboard ([kind] as R8 merged it). */
class KeyboardDoneAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
