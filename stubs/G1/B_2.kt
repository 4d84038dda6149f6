// Renamed-name hand-ons (not project code): R8's `G1.B_2` is `SemanticsPropertyReceiver`; `G1.y_2`
// SemanticsPropertiesKt setters: `f` contentDescription, `i` paneTitle, `j` role (Role by value),
// `d` onClick(label = null); `G1.p_2` SemanticsModifierKt: `b` semantics, `a` clearAndSetSemantics.
@file:Suppress("ClassName")

package G1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

typealias B_2 = SemanticsPropertyReceiver

object y_2 {
    @JvmStatic fun f(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    @JvmStatic fun i(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.paneTitle = value
    }

    @JvmStatic fun j(receiver: SemanticsPropertyReceiver, value: Int) {
        receiver.role = when (value) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            else -> Role.DropdownList
        }
    }

    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, action: () -> Boolean) {
        receiver.onClick(label = null, action = action)
    }
}

object p_2 {
    @JvmStatic fun b(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)

    @JvmStatic fun a(modifier: Modifier, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.clearAndSetSemantics(properties)
}
