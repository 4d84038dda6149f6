/*
 * Shows a header, then one row per group search result, then a divider and a centered "see all"
 * row only when the list is non-empty. Each row's tap reports its own result to onResultTapped.
 * The "see all" row hands the whole list to onSeeAllResultsTapped. The header is never clickable.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.search.GlobalGroupSearchResult
import com.google.common.collect.ImmutableList

@Composable
fun SearchResults(
    results: ImmutableList<GlobalGroupSearchResult>,
    onResultTapped: (GlobalGroupSearchResult) -> Unit,
    onSeeAllResultsTapped: (ImmutableList<GlobalGroupSearchResult>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column stacks header, rows and footer in that order. The caller's modifier applies only
    // to this outer column; the inner texts build their own modifiers from scratch.
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.incident_index_title),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.body1,
        )
        // Rows follow the list's order. Each lambda captures its own loop value, so a tap on the
        // second row reports the second result, not the last one.
        for (result in results) {
            LorneTixRow(result.group, false, false, { onResultTapped(result) }, null)
        }
        // The divider and the "see all" action only appear when there is at least one result
        if (!results.isEmpty()) {
            Divider(color = MaterialTheme.colors.background)
            // The clickable modifier comes before padding, so the whole padded strip is the tap
            // target, not just the text. The list passed on tap is the same one used to draw the
            // rows.
            Text(
                text = stringResource(R.string.incident_paper_list_see_all_open_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface)
                    .clickable { onSeeAllResultsTapped(results) }
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}
