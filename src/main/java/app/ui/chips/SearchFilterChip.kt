package app.ui.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chips.FilterChip

/** A search screen's filter chip (the sensor search's status, type and selected chips): a [FilterChip] without a count. */
@Composable
fun SearchFilterChip(text: String, modifier: Modifier, selected: Boolean, showDropdownIcon: Boolean, onClick: () -> Unit) =
    FilterChip(text, modifier, 0, selected, showDropdownIcon, true, null, onClick)
