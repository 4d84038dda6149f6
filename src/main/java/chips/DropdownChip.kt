package chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** A filter chip that opens its choices (the search screens' status chip): a [FilterChip] without a count. */
@Composable
fun DropdownChip(
    text: String,
    modifier: Modifier,
    selected: Boolean,
    showTrailingIcon: Boolean,
    leadingIcon: ImageVector?,
    onClick: () -> Unit,
) = FilterChip(text, modifier, 0, selected, showTrailingIcon, true, leadingIcon, onClick)

/** The status chip as the user picker calls it: a [FilterChip] (label, count, picked, close mark, enabled, icon). */
@Composable
fun FilterDropdownChip(
    text: String,
    modifier: Modifier,
    count: Int,
    selected: Boolean,
    showClose: Boolean,
    enabled: Boolean,
    icon: ImageVector?,
    onClick: () -> Unit,
) = FilterChip(text, modifier, count, selected, showClose, enabled, icon, onClick)

/** The chip as the monitor search's top bar calls it: no close mark; [showDropdownIcon] shows the trailing arrow. */
@Composable
fun DropdownChip(
    label: String,
    modifier: Modifier,
    selected: Boolean,
    showClearIcon: Boolean,
    showDropdownIcon: Boolean,
    onClick: () -> Unit,
) = FilterChip(label, modifier, 0, selected, showClearIcon || showDropdownIcon, true, null, onClick)
