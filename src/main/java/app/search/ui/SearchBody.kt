/*
 * Draws the global search screen: a top bar with a back arrow, and a body with the query field,
 * the hits and a "see all" row for each kind of hit found. Each hit's label and click action are
 * chosen from its runtime type. The ids are passed to the callbacks as strings. Every row click
 * hides the software keyboard before it calls its callback. The "see all" rows pass on the typed
 * query, or an empty string when the query is null.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.GlobalGroupSearchResult
import app.search.GlobalMonitorSearchResult
import app.search.GlobalSensorSearchResult
import app.search.GlobalUserSearchResult
import app.search.GlobalWelleToMonitorSearchResult
import components.SearchField
import net.cylerel.app.R

/** The search screen's top bar: the title and the back arrow. */
@Composable
fun SearchTopBar(onBackClick: () -> Unit) {
    // The back icon has no content description, so screen readers give it no label.
    TopAppBar(
        title = { Text(stringResource(R.string.home_search)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
        },
    )
}

/**
 * The search screen's body: the search field, a divider, then the hits (users, groups, sensors,
 * monitors, forms), each row opening its item; after them, each kind's own search.
 */
@Composable
fun SearchBody(
    padding: PaddingValues,
    state: IncidentFormState,
    onQueryChanged: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    onUserClick: (String) -> Unit,
    onSeeAllUsers: (String) -> Unit,
    onGroupClick: (String) -> Unit,
    onSeeAllGroups: (String) -> Unit,
    onSensorClick: (String, String) -> Unit,
    onSeeAllSensors: (String) -> Unit,
    onMonitorClick: (String) -> Unit,
    onSeeAllMonitors: (String) -> Unit,
    onFormClick: (String, String) -> Unit,
    onSeeAllForms: (String) -> Unit,
) {
    // The scaffold's padding is applied after fillMaxSize, so the content sits inside the bars.
    Column(Modifier.fillMaxSize().padding(padding)) {
        // A null query is shown as an empty field, and each edit is handed to onQueryChanged.
        SearchField(state.query ?: "", onQueryChanged, stringResource(R.string.home_search))
        Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
        // The hits and the "see all" rows share one lazy list, so the "see all" rows scroll in
        // after the last hit.
        LazyColumn {
            // Keys come from hit.id and must be unique across every kind of hit in results. A user
            // with first name "Ann" and no last name gets "Ann " trimmed to "Ann". A hit of any
            // other kind gets an empty label and a click that does nothing.
            items(state.results, key = { it.id }) { hit ->
                val (label, open) = when (hit) {
                    is GlobalUserSearchResult -> "${hit.user.firstName.orEmpty()} ${hit.user.lastName.orEmpty()}".trim() to { onUserClick(hit.user.uuid) }
                    is GlobalGroupSearchResult -> hit.group.name.orEmpty() to { onGroupClick(hit.group.groupId2.toString()) }
                    is GlobalSensorSearchResult -> hit.sensor.name.orEmpty() to { onSensorClick(hit.sensor.serverId.toString(), hit.sensor.name.orEmpty()) }
                    is GlobalMonitorSearchResult -> hit.monitor.name to { onMonitorClick(hit.monitor.monitorId.toString()) }
                    is GlobalWelleToMonitorSearchResult -> hit.monitor.name to { onFormClick(hit.monitor.monitorId.toString(), hit.monitor.formId.toString()) }
                    else -> "" to {}
                }
                // clickable comes before padding, so the whole padded row takes the tap.
                Text(
                    label,
                    Modifier.fillMaxWidth().clickable { keyboardController?.hide(); open() }.padding(16.dp),
                )
            }
            // Each kind's hits lead on to its own search (the forms to the forms list), with the query typed.
            val seeAll = listOfNotNull(
                (R.string.search_see_all_users to onSeeAllUsers).takeIf { state.results.any { it is GlobalUserSearchResult } },
                (R.string.search_see_all_groups to onSeeAllGroups).takeIf { state.results.any { it is GlobalGroupSearchResult } },
                (R.string.search_see_all_sensors to onSeeAllSensors).takeIf { state.results.any { it is GlobalSensorSearchResult } },
                (R.string.search_see_all_monitors to onSeeAllMonitors).takeIf { state.results.any { it is GlobalMonitorSearchResult } },
                (R.string.search_see_all_forms to onSeeAllForms).takeIf { state.results.any { it is GlobalWelleToMonitorSearchResult } },
            )
            // The rows follow the fixed order of seeAll, not the order of results. For example, a
            // user hit and a form hit give a users row, then a forms row.
            items(seeAll) { (text, open) ->
                Text(
                    stringResource(text),
                    Modifier.fillMaxWidth().clickable { keyboardController?.hide(); open(state.query.orEmpty()) }.padding(16.dp),
                )
            }
        }
    }
}
