package ni

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filter section's choice as the task search calls it: the app's labelled row, marked while [selected]. */
@Composable
fun LabeledIconButton(text: String, selected: Boolean, onClick: () -> Unit) =
    app.ui.compose.LabeledIconButton(text, selected, onClick, Modifier)

/** The date range picker as the task search calls it: too long a range ([maxDays]) calls [onMaxRangeExceeded]. */
@Composable
fun DateRangePickerDialog(
    onConfirm: (Long, Long) -> Unit,
    onMaxRangeExceeded: () -> Unit,
    onDismiss: () -> Unit,
    @StringRes title: Int,
    maxDays: Int,
) = app.ui.compose.DateRangePickerDialog(onConfirm, onMaxRangeExceeded, onDismiss, Modifier, title, maxDays)

/** The search field as the task search's header calls it: the app's search bar. */
@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit, placeholder: String, modifier: Modifier) =
    app.ui.compose.SearchBar(query, placeholder, onQueryChange, modifier)

/** The task search's header with its filter chips given last, as taskSearchContent passes them. */
@Composable
fun labelHeader(
    title: String,
    count: Int,
    query: String,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onTitleClick: () -> Unit,
    filters: @Composable RowScope.() -> Unit,
) = labelHeader(title, count, query, onQueryChanged, onBackClick, onTitleClick, filters, Modifier)
