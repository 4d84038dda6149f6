/*
 * Draws a titled sort-order chooser in which SortOrderPicker walks the given orders in pairs and
 * emits one SortOrderOption row per order, with a Divider between pairs. The selected row is found
 * by equality with selectedSortOrder, and taps go straight to onUpdateSelection. Neither
 * composable keeps state, so the caller must pass a new selectedSortOrder for the mark to move.
 */
package app.html

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.common.collect.G_2
import labels.sortOrderLabel
import net.cylerel.app.R
import sorting.SortOrder

@Composable
fun SortOrderPicker(
    groups: G_2<SortOrder>,
    selectedSortOrder: SortOrder,
    modifier: Modifier,
    onUpdateSelection: (SortOrder) -> Unit
) {
    val sortTuners_title = stringResource(R.string.sortTuners_title)

    Column(modifier = modifier) {
        Text(
            text = sortTuners_title,
            modifier = Modifier.align(Alignment.Start),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h5,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Sort orders are listed two at a time
        val divider_options = groups.windowed(size = 2, step = 2)
        // No divider is drawn after the pair at this index
        val dividers = if (groups.size > 2) maxOf(groups.size / 2 - 1, 0) else 0

        // With six orders, dividers is 6/2 - 1 = 2, so pairs 0 and 1 get a Divider and the last
        // pair does not. With two or fewer orders, dividers is 0, so the only pair gets none.
        divider_options.forEachIndexed { index, option_pair ->

            val option = option_pair.firstOrNull()
            // Each window from windowed holds exactly two items, so firstOrNull and lastOrNull
            // give the pair's two different orders.
            val second = option_pair.lastOrNull()

            if (option != null) {
                SortOrderOption(
                    option = option,
                    selected = selectedSortOrder == option,
                    onUpdateSelection = onUpdateSelection,
                )
            }

            if (second != null) {
                SortOrderOption(
                    option = second,
                    selected = selectedSortOrder == second,
                    onUpdateSelection = onUpdateSelection,
                )
            }

            // The divider is emitted after both rows of the pair, so it separates this pair from
            // the next one.
            if (option != null && index != dividers) {
                Divider()
            }
        }
    }
}

@Composable
fun SortOrderOption(
    option: SortOrder,
    selected: Boolean,
    onUpdateSelection: (SortOrder) -> Unit
) {
    val context: Context = LocalContext.current

    // The whole full-width row is the tap target, and tapping it reports this option even when it
    // is already selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onUpdateSelection(option) }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = sortOrderLabel(
                option = option,
                context = context,
            ),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.body1,
        )

        // Only the selected row shows the tinted icon, which SpaceBetween places at the right edge
        // opposite the label.
        if (selected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_icon),
                contentDescription = null,
                modifier = Modifier,
                tint = MaterialTheme.colors.primary,
            )
        }
    }
}
