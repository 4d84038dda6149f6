/*
 * Lets the user check incident categories and return the chosen ids. content owns the state: it
 * loads the active categories once from DalviRoQueries, keeps the checked ids as a set and toggles
 * an id on each tap. screen only draws that state and reports taps. Done hands the set back as a
 * list through onSelect.
 */
package app.incidents.categoryui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.incident.dao.DalviRoQueries
import incident.IncidentCategory
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject

/** The incident category screen: the active categories to check, and Done to hand them back. */
object DalviRoComposables {

    @Composable
    fun content(
        args: NavigationArgs.DalviRoArgs,
        onBack: () -> Unit,
        onSelect: (List<Long>) -> Unit,
        modifier: Modifier,
        selectedIds: List<Long>,
    ) {
        val queries: DalviRoQueries = koinInject()
        // selectedIds seeds the state only on first composition. Because remember has no key,
        // later changes to the parameter are not picked up.
        var state by remember { mutableStateOf(DalviRoState(selectedIds = selectedIds.toSet())) }
        // Runs once per queries instance. The loaded list replaces the categories but keeps
        // whatever was checked in the meantime.
        LaunchedEffect(queries) {
            // The query result is cast to List<IncidentCategory> without a check.
            @Suppress("UNCHECKED_CAST")
            val categories = queries.getActiveCategories() as List<IncidentCategory>
            state = state.copy(categories = categories)
        }
        // Each tap toggles one id: with {3} checked, tapping 5 gives {3, 5}, and tapping 3 then
        // gives {5}. Set plus and minus keep insertion order, so Done returns the ids in the order
        // they were added.
        screen(
            state = state,
            title = stringResource(R.string.create_incident_categories),
            onSelect = { category ->
                state = state.copy(selectedIds = if (category.id in state.selectedIds) state.selectedIds - category.id else state.selectedIds + category.id)
            },
            onBack = onBack,
            onDone = { onSelect(state.selectedIds.toList()) },
            modifier = modifier,
        )
    }

    @Composable
    fun screen(
        state: DalviRoState,
        title: String,
        onSelect: (IncidentCategory) -> Unit,
        onBack: () -> Unit,
        onDone: () -> Unit,
        modifier: Modifier,
    ) {
        Scaffold(
            modifier = modifier,
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
                    actions = { TextButton(onClick = onDone) { Text(stringResource(R.string.posts_share_done)) } },
                )
            },
        ) { padding ->
            LazyColumn(modifier = Modifier.fillMaxWidth().padding(padding)) {
                // Both the row click and the checkbox call onSelect, so either one toggles the
                // same id.
                items(state.categories) { category ->
                    Row(Modifier.fillMaxWidth().clickable { onSelect(category) }, verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = category.id in state.selectedIds, onCheckedChange = { onSelect(category) })
                        // A category without a name shows an empty label.
                        Text(category.name.orEmpty())
                    }
                }
            }
        }
    }
}
