/*
 * Renders one row of a form inside a lazy Compose list. It picks what to draw from the widget's
 * type ordinal: either a Compose widget, or a classic Android View hosted through AndroidView. The
 * renderer is built once with the widget states, the shared form state and scope, the theme and
 * the callbacks. After that, render is called once per item index. Most types ask
 * formState.useCompose() to choose between the two paths, while some always use a View. User edits
 * leave through onValueChange and onAction, and most rows get a divider View below them.
 */
package app.contentlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.form.ComposeState
import app.forms.compose.ActionWidgetField
import app.forms.compose.FormWidgetList
import app.forms.compose.ScopedWidgetField
import app.forms.compose.WidgetChooser
import app.forms.compose.WidgetEditor
import app.forms.compose.WidgetField
import app.forms.compose.WidgetHint
import app.forms.compose.WidgetInput
import app.forms.compose.WidgetLabel
import app.forms.compose.WidgetList
import app.forms.compose.WidgetPicker
import app.forms.compose.WidgetSelector
import app.forms.compose.WidgetToggle
import com.google.common.collect.ImmutableList
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import timber.log.Timber

/**
 * Holds everything a row needs, so render takes only the item index. widgets is read directly by
 * that index, and titleIndex names the one position that never gets a divider. The same formState,
 * formScope, theme and callbacks are shared by every row rather than being supplied per item.
 */
class WidgetRenderer(
    private val widgets: List<ComposeState>,
    private val formState: FormState,
    private val onValueChange: (Widget<*>, Any?) -> Unit,
    private val formScope: FormScope,
    private val onAction: (Any) -> Unit,
    private val theme: Theme,
    private val titleIndex: Int
)
{

    /**
     * Declared as a member extension on LazyItemScope, so it can only be called from inside a lazy
     * list item block with this renderer in scope, for example through with(renderer). The index
     * must lie in 0 until widgets.size.
     */
    @Composable
    fun LazyItemScope.render(index: Int)
    {
        // The list lookup throws for an index outside the list, so callers must keep the lazy
        // list's item count equal to widgets.size.
        val widget = widgets[index]
        // A Column groups the widget and its optional divider so that both are laid out as a
        // single list item, stacked vertically.
        Column {
            // Widget types are dispatched by ordinal; each one renders either as Compose or as a classic View
            when (widget.type.ordinal) {
                // In each View branch, the factory creates the View once per hosting node. update
                // runs after creation and again on recomposition, so bind is re-applied with the
                // current widget and callbacks each time. Passing onReset, even an empty one, lets
                // the lazy list reuse the View for another item. Branches that leave it out (2,
                // 11, 15, 20 and 22) do not offer their View for reuse.
                1 -> {
                    if (formState.useCompose()) {
                        WidgetField(widget, onValueChange, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetFieldView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            onReset = {},
                            onRelease = {},
                            update = { view -> view.bind(widget, onValueChange) }
                        )
                    }
                }
                2 -> {
                    if (formState.useCompose()) {
                        WidgetInput(widget, onValueChange, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetInputView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            update = { view -> view.bind(widget, onValueChange) }
                        )
                    }
                }
                // Ordinal 3 has no Compose path and always renders as a View, whatever
                // useCompose() returns. The same holds for ordinals 5, 10, 12, 13, 14, 17 and 22.
                3 -> {
                    AndroidView(
                        factory = { context -> WidgetOptionView(context) },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        onReset = {},
                        onRelease = {},
                        update = { view -> view.bind(widget, onValueChange) }
                    )
                }
                4 -> {
                    if (formState.useCompose()) {
                        WidgetPicker(widget, onValueChange, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetPickerView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            onReset = {},
                            onRelease = {},
                            update = { view -> view.bind(widget, onValueChange) }
                        )
                    }
                }
                // This View's bind also receives formScope in addition to the widget and the
                // change callback; ordinal 10 below does the same.
                5 -> {
                    AndroidView(
                        factory = { context -> ScopedInputView(context) },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        onReset = {},
                        onRelease = {},
                        update = { view -> view.bind(widget, onValueChange, formScope) }
                    )
                }
                6 -> {
                    if (formState.useCompose()) {
                        WidgetSelector(widget, onValueChange, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetSelectorView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            onReset = {},
                            onRelease = {},
                            update = { view -> view.bind(widget, onValueChange) }
                        )
                    }
                }
                // Ordinals 7 and 21 share one branch, so both render through the same action
                // widget and the same View.
                7, 21 -> {
                    if (formState.useCompose()) {
                        // Enabled state is computed as != false, so a widget id missing from
                        // enabledWidgets (a null lookup) counts as enabled. Only an explicit false
                        // disables the widget.
                        ActionWidgetField(
                            widget,
                            formState.enabledWidgets[widget.id] != false,
                            onValueChange,
                            onAction,
                            null
                        )
                    } else {
                        // The View path is handed the whole formState instead of the precomputed
                        // enabled flag, along with both the value and action callbacks.
                        AndroidView(
                            factory = { context -> ActionWidgetView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            onReset = {},
                            onRelease = {},
                            update = { view -> view.bind(widget, formState, onValueChange, onAction) }
                        )
                    }
                }
                8 -> {
                    if (formState.useCompose()) {
                        WidgetToggle(widget, onValueChange, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetToggleView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            onReset = {},
                            onRelease = {},
                            update = { view -> view.bind(widget, onValueChange) }
                        )
                    }
                }
                9 -> {
                    if (formState.useCompose()) {
                        WidgetEditor(widget, onValueChange, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetEditorView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            onReset = {},
                            onRelease = {},
                            update = { view -> view.bind(widget, onValueChange) }
                        )
                    }
                }
                10 -> {
                    AndroidView(
                        factory = { context -> ScopedEditorView(context) },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        onReset = {},
                        onRelease = {},
                        update = { view -> view.bind(widget, onValueChange, formScope) }
                    )
                }
                // Ordinals 11 and 15 bind only the widget and pass no change callback in either
                // path, so they cannot report edits back.
                11 -> {
                    if (formState.useCompose()) {
                        WidgetLabel(widget, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetLabelView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            update = { view -> view.bind(widget) }
                        )
                    }
                }
                // This is the only branch that uses the theme constructor parameter; it is passed
                // to bind ahead of the widget and scope.
                12 -> {
                    AndroidView(
                        factory = { context -> ThemedWidgetView(context) },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        onReset = {},
                        onRelease = {},
                        update = { view -> view.bind(theme, widget, formScope) }
                    )
                }
                13 -> {
                    AndroidView(
                        factory = { context -> ScopedDisplayView(context) },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        onReset = {},
                        onRelease = {},
                        update = { view -> view.bind(formScope, widget) }
                    )
                }
                // The View-only branches for ordinals 14 and 22, and the View paths of 19 and 20,
                // bind with both formState and formScope rather than the change callback.
                14 -> {
                    AndroidView(
                        factory = { context -> StatefulWidgetView(context) },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        onReset = {},
                        onRelease = {},
                        update = { view -> view.bind(widget, formState, formScope) }
                    )
                }
                15 -> {
                    if (formState.useCompose()) {
                        WidgetHint(widget, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetHintView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            update = { view -> view.bind(widget) }
                        )
                    }
                }
                16 -> {
                    if (formState.useCompose()) {
                        ScopedWidgetField(widget, formScope, null)
                    } else {
                        AndroidView(
                            factory = { context -> ScopedWidgetView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            onReset = {},
                            onRelease = {},
                            update = { view -> view.bind(formScope, widget) }
                        )
                    }
                }
                17 -> {
                    AndroidView(
                        factory = { context -> WidgetValueView(context) },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        onReset = {},
                        onRelease = {},
                        update = { view -> view.bind(widget, onValueChange) }
                    )
                }
                18 -> {
                    if (formState.useCompose()) {
                        WidgetChooser(widget, onValueChange, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetChooserView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            onReset = {},
                            onRelease = {},
                            update = { view -> view.bind(widget, onValueChange) }
                        )
                    }
                }
                19 -> {
                    if (formState.useCompose()) {
                        // ImmutableList.copyOf takes a snapshot of listValues at this composition,
                        // so later changes to the source list are not seen until the item
                        // recomposes. Guava's copyOf throws if any element is null.
                        val values = ImmutableList.copyOf(formState.listValues)
                        WidgetList(widget, values, formScope, null)
                    } else {
                        AndroidView(
                            factory = { context -> WidgetListView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            onReset = {},
                            onRelease = {},
                            update = { view -> view.bind(widget, formState, formScope) }
                        )
                    }
                }
                20 -> {
                    if (formState.useCompose()) {
                        // Same snapshot approach for valueOptions; the View path below instead
                        // gets the live formState and reads from it in bind.
                        val options = ImmutableList.copyOf(formState.valueOptions)
                        FormWidgetList(widget, options, formScope, null)
                    } else {
                        AndroidView(
                            factory = { context -> FormWidgetListView(context) },
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            update = { view -> view.bind(widget, formState, formScope) }
                        )
                    }
                }
                22 -> {
                    AndroidView(
                        factory = { context -> WidgetSummaryView(context) },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        update = { view -> view.bind(widget, formState, formScope) }
                    )
                }
                else -> {
                    // Ordinal 0, and any ordinal above 22, land here. The error is logged and no
                    // widget content is emitted, but the divider check below still runs, so such a
                    // row can show only a divider.
                    Timber.c(Exception("Unknown widget type, no layout resource found!!!"))
                }
            }

            // Divider below every item except the one at titleIndex and title widgets
            if (index != titleIndex) {
                // Both conditions must hold for a divider. For example, with titleIndex 0, row 0
                // gets no divider, and a title-type widget at row 5 gets none either, while any
                // other widget type at row 5 does.
                if (widget.type != FormWidgetType.TITLE_WIDGET) {
                    // The divider's update is empty because it has nothing to bind. It also leaves
                    // out onReset, so its View is not offered for reuse across items.
                    AndroidView(
                        factory = { context -> ItemDividerView(context) },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        update = {}
                    )
                }
            }
        }
    }
}
