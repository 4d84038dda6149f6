package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * R8-renamed name (stubs/NAMES.md): foundation 1.7.6 ClickableKt; c is the default-mask form of
 * clickable(enabled, onClickLabel, role, onClick) as R8 left it: mask first, onClickLabel dropped
 * (always null). Mask bit 1 means enabled = true.
 */
@Suppress("UNCHECKED_CAST")
object b_2 {
    @JvmStatic
    fun c(mask: Int, modifier: Modifier, onClick: Function0<*>, role: Role?, enabled: Boolean): Modifier =
        modifier.clickable(if (mask and 1 != 0) true else enabled, null, role, onClick as () -> Unit)
}
