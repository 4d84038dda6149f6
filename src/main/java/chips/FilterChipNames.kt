package chips

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A search filter's chip as the task search calls it: its title, count, picked state; [enabled]
 * marks a filter that is locked while the results are read again (drawn alike, still tappable);
 * [showDropdownIcon] leads the title with a drop-down mark for a chip that opens its choices.
 */
@Composable
fun filterChip(
    title: String,
    modifier: Modifier,
    count: Int,
    selected: Boolean,
    enabled: Boolean,
    showDropdownIcon: Boolean,
    onClick: () -> Unit,
) = FilterChip(title, modifier, count, selected, false, true, if (showDropdownIcon) Icons.Default.ArrowDropDown else null, onClick)
