package chip

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chips.FilterChip

/**
 * A search filter's chip (the on-site task search): its text, picked while [selected]; [isDefault]
 * marks a filter locked while the results are read again (drawn alike); [showDropDown] leads the
 * text with a drop-down mark for a chip that opens its choices.
 */
@Composable
fun SearchChip(
    text: String,
    modifier: Modifier,
    selected: Boolean,
    isDefault: Boolean,
    showDropDown: Boolean,
    onClick: () -> Unit,
) = FilterChip(text, modifier, 0, selected, false, true, if (showDropDown) Icons.Default.ArrowDropDown else null, onClick)
