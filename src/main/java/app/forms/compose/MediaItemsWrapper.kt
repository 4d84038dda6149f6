/*
 * Builds, but does not run, a composable lambda that draws MediaItemsColumn inside AppTheme. A
 * caller that is outside composition can therefore hold content made from these arguments and
 * display it later.
 */
package app.forms.compose

import androidx.compose.runtime.Composable
import app.form.ComposeState
import app.form.logic.FormActions
import app.theme.AppTheme
import kotlin.jvm.internal.Ref
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.forms.widgets.MediaWidgetItem

// Content that shows the media items in the app theme.
fun MediaItemsWrapper(
    models: List<ContentDomainModel>,
    flag: Ref.BooleanRef,
    widgetItem: MediaWidgetItem,
    widgetState: ComposeState,
    onValueChange: (widgetId: String, newValue: String) -> Unit,
    onAction: FormActions,
): @Composable () -> Unit =
    {
        AppTheme {
            // All arguments are forwarded unchanged. The lambda captures them, so the shown
            // content reflects the list and state passed when the wrapper was built.
            MediaItemsColumn(
                models = models,
                flag = flag,
                widgetItem = widgetItem,
                widgetState = widgetState,
                onValueChange = onValueChange,
                onAction = onAction,
            )
        }
    }
