/*
 * Draws one full-width, tappable row for a group: a loading indicator, the group's name and, when
 * asked, a checkbox. The row holds no state of its own. A tap anywhere hands the same group back
 * through onClick, and the caller must pass a new isChecked for the box to change.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.group.GroupSummary
import app.ui.compose.ColoredLoadingIndicator

@Composable
fun LorneTixRow(
    group: GroupSummary,
    showCheckbox: Boolean,
    isChecked: Boolean,
    onClick: (GroupSummary) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colors
    Row(
        modifier
            .fillMaxWidth()
            .background(colors.i())
            .clickable { onClick(group) }
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.f,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ColoredLoadingIndicator()
        Text(
            text = group.name ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp, start = 16.dp),
            color = colors.f(),
            fontWeight = FontWeight.f,
            style = MaterialTheme.typography.h
        )
        // With showCheckbox false no space is reserved, and the name stretches to the end padding.
        if (showCheckbox) {
            // Display-only checkbox; the whole row handles the click
            Checkbox(
                modifier = Modifier.padding(horizontal = 0.dp),
                checked = isChecked,
                onCheckedChange = null,
                enabled = false,
                colors = CheckboxDefaults.colors(checkedColor = colors.g())
            )
        }
    }
}
