/*
 * Top-bar text button whose label is the mentions action-bar text. It is enabled only while the
 * state has pending updates. Clicking runs a TopBarClickHandler built from the current inputs.
 */
package melnozo

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun RowScope.TopBarContent(
    expanded: Boolean,
    context: Context,
    onSelectionChange: (Boolean) -> Unit,
    onItemsChange: (List<IncidentListItem>) -> Unit,
    incidentState: MentionsViewState
) = TextButton(
    enabled = incidentState.updates.isNotEmpty(),
    onClick = remember(expanded, context, onSelectionChange, onItemsChange, incidentState) { TopBarClickHandler(expanded, context, onSelectionChange, onItemsChange, incidentState) },
    content = {
        IncidentActionBarContent(mentionsViewState = incidentState)
    }
)
