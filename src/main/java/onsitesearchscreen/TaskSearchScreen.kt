package onsitesearchscreen

import androidx.compose.runtime.Composable
import app.telvelia.ui.TelveLiaRoute
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The on-site task search as TelveLiaDestination calls it: TelveLiaRoute with the search's
 * arguments. The destination routes only an incident's details ([onNavigateToDetail]); a task is
 * no incident, so a tapped task opens nothing (as on the on-site feed).
 */
@Composable
fun TaskSearchScreen(
    filterData: NavigationArgs.TaskSearchArgs,
    onNavigateUp: () -> Unit,
    onNavigateToDetail: (NavigationArgs) -> Unit,
) {
    TelveLiaRoute(filterData, onNavigateUp, {})
}
