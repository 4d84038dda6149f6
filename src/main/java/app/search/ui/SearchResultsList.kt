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
import app.search.GlobalMonitorSearchResult
import com.google.common.collect.ImmutableList
import net.cylerel.app.R

/**
 * A composable function that displays a column with a monitors header, one item per monitor result and,
 * when there are results, a divider and a "See All Results" text button.
 *
 * [results] is a list of [GlobalMonitorSearchResult] that represents the search results for monitors.
 * [onResultTapped] is a callback function that takes a [GlobalMonitorSearchResult] representing the selected monitor and handles the interaction when a monitor item is tapped.
 * [onSeeAllResultsTapped] is a callback function that takes a list of [GlobalMonitorSearchResult] and handles the interaction when the "See All Results" text button is tapped.
 */
@Composable
fun SearchContent(
        results: ImmutableList<GlobalMonitorSearchResult>,
        onResultTapped: (GlobalMonitorSearchResult) -> Unit,
        onSeeAllResultsTapped: (List<GlobalMonitorSearchResult>) -> Unit,
        modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
    ) {
        run {
            // The header always shows, even when results is empty.
            Text(
                text = stringResource(R.string.tab_monitors),
                style = MaterialTheme.typography.i,
                color = MaterialTheme.colors.h(),
                fontWeight = FontWeight.f,
                modifier =
                    Modifier.fillMaxWidth()
                        .background(MaterialTheme.colors.i())
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            bottom = 8.dp
                        )
            )

            // A tap passes the whole search result, not just its monitor. No item shows a
            // checkbox.
            results.forEach { monitor ->
                MonitorItem(
                    monitor = monitor.monitor,
                    enabled = false,
                    showDivider = false,
                    onClick = { onResultTapped(monitor) }
                )
            }

            // With no results, only the header shows: no divider and no "See All Results" button.
            if (results.isNotEmpty()) {
                Divider(color = MaterialTheme.colors.a())
                Text(
                    text = stringResource(R.string.see_all_results),
                    style = MaterialTheme.typography.i,
                    color = MaterialTheme.colors.h(),
                    fontWeight = FontWeight.f,
                    modifier =
                        Modifier.fillMaxWidth()
                            .background(MaterialTheme.colors.i())
                            .clickable { onSeeAllResultsTapped(results) }
                            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}
