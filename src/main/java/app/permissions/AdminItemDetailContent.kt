/*
 * Builds the body of the name card as a single admin text field that shows the current name. The
 * field is enabled only when the permissions collection contains AdminItemKeys.NAME. Its keyboard
 * action moves focus, and its edits update the shared name state and notify the caller.
 * NameEditField creates this content with the state it holds.
 */
package app.permissions

import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j0_2
import androidx.compose.ui.d_2
import app.worker.AbstractWorkerFactory
import com.google.common.collect.q_2
import components.AdminTextFields
import focus.FocusMover
import net.cylerel.app.R
import ui.KeyboardOptionSet
import ui.StringResources
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2
import androidx.compose.runtime.getValue

class AdminItemDetailContent(val permissions: q_2<AbstractWorkerFactory>, val contextHolder: FocusMover, val onNameChanged: Function1<String, Unit>, val nameState: j0_2<String>) : Function3<r_2, i_2, Int, Unit> {
        override fun invoke(scope: r_2, composer: i_2, p2: Int) {
               // With p2 masked by 0x11, only the value 16 together with composer.h() returning
               // true takes the composer.D() path. For example, p2 0x10 can take it, while 0x11
               // gives 17 and always builds the field.
               if ((p2 and 0x11) == 16 && composer.h()) {
                      composer.D()
               } else {
                      val nameValue = nameState.getValue()
                      val labelText = StringResources.stringResource(R.string.your_email, composer)
                      val modifiers = androidx.compose.foundation.layout.j0_2.g(v0_2.b(d_2.a_2.a, 1.0F), 16, 8)
                      val enabled = permissions.contains(AdminItemKeys.NAME)
                      val placeholderText = StringResources.stringResource(R.string.name_hint, composer)
                      val keyboardOptions = KeyboardOptionSet(2, 0, 6, 118)
                      composer.L(-40924829)
                      val contextHolderValue = composer.y(contextHolder)
                      var focusAction = composer.w()
                      // An ActionHandler of type 0, which calls moveFocus(6) on contextHolder, is
                      // built and passed to composer.p when composer.y(contextHolder) is true or
                      // composer.w() returned the i_2.a_2.a marker. Otherwise the object from w()
                      // is reused.
                      if (contextHolderValue || focusAction === i_2.a_2.a) {
                             focusAction = ActionHandler(contextHolder, 0)
                             composer.p(focusAction)
                      }
                      composer.F()
                      val keyboardActions = ActivePeriodItem.createKeyboardActions(composer, null, focusAction as Function1<Any, Unit>, null, 59)

                      composer.L(-40920773)
                      val onNameChangedValue = composer.K(onNameChanged)
                      var onValueChange = composer.w()
                      // The change callback follows the same pattern. Its TextChangeHandler writes
                      // nameState before onNameChanged runs.
                      if (onNameChangedValue || onValueChange === i_2.a_2.a) {
                             onValueChange = TextChangeHandler(onNameChanged, nameState)
                             composer.p(onValueChange)
                      }
                      composer.F()

                      AdminTextFields.AdminTextField(nameValue, labelText, modifiers, 0, false, enabled, placeholderText, keyboardOptions, keyboardActions, false, null, onValueChange as Function1<String, Unit>, composer, 100663296, 0, 7224)
               }
        }
}
