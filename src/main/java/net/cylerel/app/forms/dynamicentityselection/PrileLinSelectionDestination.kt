/*
 * Shows the selection screen for one entity type. The view model gets the alias and the excluded
 * id, and its state feeds a search field and a list of entity rows. A tapped row stores its
 * entity's id in the navigator's result store and then pops the screen, so the screen below can
 * read the result once it is back on top. The form page screen collects results under this same
 * key and removes them after it has handled them.
 */
package net.cylerel.app.forms.dynamicentityselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.prilelin.ui.PrileLinViewModel
import app.prilelin.ui.SelectionContentEffect
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Picks a dynamic entity for a dynamic drop-down (the form page's widget, the incident reopen
 * screen): the active entities named [alias], without [excludeDynamicEntityId], searchable by
 * value. A tapped entity is handed back under "DYNAMIC_WIDGET_SELECTION" (a PrileLinResult with
 * its id) and the screen closes. Its content effect (SelectionContentEffect) shows the loading bar.
 */
@Parcelize
data class PrileLinSelectionDestination(
    val alias: String,
    val excludeDynamicEntityId: String,
) : ParcelableScreen {

    /**
     * Both arguments are part of the key, so two selections that differ in alias or excluded id
     * count as separate screens.
     */
    override val key: String
        get() = "PrileLinSelectionDestination $alias $excludeDynamicEntityId"

    /**
     * Runs on every recomposition; the view model and the result store come from Koin and the
     * composition rather than from this object.
     */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val resultStore = currentResultStore()
        val shell = koinInject<TabShellViewModel>()
        // Keyed on Unit, the effect starts once when the screen first enters composition and does
        // not restart on recomposition.
        LaunchedEffect(Unit, SelectionContentEffect(shell, null))
        val viewModel = koinViewModel<PrileLinViewModel> {
            // Turns the excluded id into a number: "42" gives 42L, and text that is not a whole
            // number gives null, so nothing is excluded.
            parametersOf(NavigationArgs.PrileLinSelection(alias, excludeDynamicEntityId.toLongOrNull()))
        }
        // Collecting the state recomposes the search field and the list whenever the view model
        // publishes a new query or a new list of entities.
        val state by viewModel.state.collectAsState()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.generic_selection_title)) },
                    navigationIcon = {
                        IconButton(onClick = { navigator.pop() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.generic_back_content_description))
                        }
                    }
                )
            }
        ) { padding ->
            Column(Modifier.padding(padding)) {
                // Shows an empty field while the query is null, and sends every edit straight to
                // the view model's search.
                OutlinedTextField(
                    value = state.searchQuery.orEmpty(),
                    onValueChange = viewModel::search,
                    label = { Text(stringResource(R.string.generic_search)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
                LazyColumn {
                    // Rows are keyed by entity id, so each row keeps its identity when a search
                    // reorders or filters the list.
                    items(state.entities, key = { it.id }) { entity ->
                        Text(
                            entity.entityValue,
                            Modifier.fillMaxWidth().clickable {
                                // The result is set before the pop, so it is already in the store
                                // when the screen below becomes current.
                                resultStore.setResult("DYNAMIC_WIDGET_SELECTION", NavigationArgs.PrileLinResult(entity.id))
                                navigator.pop()
                            }.padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}
