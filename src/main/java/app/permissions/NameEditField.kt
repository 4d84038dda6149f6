/*
 * Renders a card titled with the name label, whose content is an AdminItemDetailContent text
 * field. It keeps one name state object and passes it, with the focus mover read from UiLocals, to
 * that content. Afterwards it stores a NameEditFieldUpdate carrying every argument on the object
 * that composer.V() returns.
 */
package app.permissions

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j0_2
import androidx.compose.ui.d_2
import app.compose.internal.ComposableLambdas
import app.worker.AbstractWorkerFactory
import com.google.common.collect.q_2
import components.AdminCards
import focus.FocusMover
import net.cylerel.app.R
import platform.UiLocals
import ui.StringResources
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.a_2
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

object NameEditField {
       fun show(name: String, permissions: q_2<AbstractWorkerFactory>, onNameChanged: Function1<String, Unit>, modifier: d_2, composer: i_2, changed: Int) {

              val composer = composer.g(1422099301)
              // Skip when none of the tracked arguments changed and the composer allows skipping
              if ((((if (composer.K(name)) 4 else 2) or changed or (if (composer.K(permissions)) 32 else 16) or (if (composer.y(onNameChanged)) 256 else 128)) and 0x493) == 1170 && composer.h()) {
                     composer.D()
              } else {
                     composer.L(-1902646407)
                     var remembered = composer.w()
                     // The state is built from name only when w() returns the marker; otherwise
                     // the stored object is reused even if name differs.
                     if (remembered === i_2.a_2.a) {
                            remembered = e1_2.e(name)
                            composer.p(remembered)
                     }
                     val nameState = remembered as j0_2<String>
                     composer.T(false)
                     val contextHolder = composer.j(UiLocals.focusMover) as FocusMover
                     val title = StringResources.stringResource(R.string.dialog_label_name, composer)
                     val content = ComposableLambdas.rememberComposableLambda(2043654923, AdminItemDetailContent(permissions, contextHolder, onNameChanged, nameState), composer)
                     AdminCards.AdminItemDetailCard(modifier, title, content, composer, 390)
              }
              // Runs on both paths; when composer.V() returns null, nothing is stored.
              composer.V()?.d = NameEditFieldUpdate(name, permissions, onNameChanged, modifier, changed)
       }
}
