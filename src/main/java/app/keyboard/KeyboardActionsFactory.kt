package app.keyboard

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composer

/**
 * R8's outline after a remembered keyboard action: ends the replaceable group the caller opened
 * for it, then builds the KeyboardActions with it as onDone ([mask] 62: the other five actions
 * keep their defaults, as the two dropped slots do).
 */
object KeyboardActionsFactory {
    fun create(
        composer: Composer,
        onDone: ((KeyboardActionScope) -> Unit)?,
        unused1: Any?,
        unused2: Any?,
        mask: Int,
    ): KeyboardActions {
        composer.endReplaceGroup()
        return KeyboardActions(onDone = onDone)
    }
}
