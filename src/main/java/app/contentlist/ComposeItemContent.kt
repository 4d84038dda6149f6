/*
 * Builds composable content that hosts a FormPageCompleteViewItem in an AndroidView, which is
 * created through ViewFactory with kind 2 and updated by a FormPageCompleteBinder of kind 0.
 */
package app.contentlist

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.page.ViewFactory
import net.cylerel.app.forms.formpage.FormPageCompleteViewItem

/** Content of the complete-form item: the complete view hosted in an [AndroidView]. */
internal fun ComposeItemContent(
    owner: FormState,
    onAction: () -> Unit,
): @Composable v0.e_2.() -> Unit = {
    AndroidView(
        factory = remember { ViewFactory(2) as (Context) -> FormPageCompleteViewItem },
        modifier = androidx.compose.foundation.layout.v0_2.b(androidx.compose.foundation.layout.v0_2.r(Modifier, null, 3), 1.0f),
        update = remember(owner, onAction) {
            // The binder is remembered per owner and onAction, so a new one is built only when
            // either changes. It enables the button only while the owner is neither loading nor
            // completed.
            FormPageCompleteBinder(
                0,
                owner,
                onAction,
            )
        },
    )
}
