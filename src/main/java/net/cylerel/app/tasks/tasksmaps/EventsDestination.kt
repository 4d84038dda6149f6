/*
 * Lists incidents read straight from the local Room database and opens each one's summary.
 * EventsTabCriteria chooses between every stored incident and only those whose userId is the
 * current user's. EventsDestination turns a raw SQL query on the incident table into a Room flow
 * and collects it as Compose state, so the list refreshes whenever Room reports a change to that
 * table. Tapping a row pushes IncidentSummaryDestination with the row's uuid, and the optional add
 * button pushes OldIxdaRoDestination(false).
 */
package net.cylerel.app.tasks.tasksmaps

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.util.concurrent.Callable
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import net.cylerel.app.incidents.ixdaro.old.OldIxdaRoDestination
import org.koin.compose.koinInject

/** Which cases an [EventsDestination] lists: with [contributions], only those the user reported. */
@Parcelize
data class EventsTabCriteria(val contributions: Boolean = false) : Parcelable

/**
 * A list of cases (the incidents stored on the device, latest first) under [title], as the tasks
 * map's "All Cases" opens it; a case opens its summary, and [showCreateButton] offers a new one.
 */
@Parcelize
data class EventsDestination(
    val criteria: EventsTabCriteria,
    val title: String,
    val showCreateButton: Boolean,
) : ParcelableScreen {

    /**
     * Only criteria goes into the key, through its data-class toString, for example
     * "EventsDestination EventsTabCriteria(contributions=true)". Two lists with the same criteria
     * but different titles or buttons therefore get the same key.
     */
    override val key: String
        get() = "EventsDestination $criteria"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The !! throws NullPointerException if the holder has no open database yet.
        val database = koinInject<DatabaseHolder>().database!!
        // The flow below is remembered on criteria only. A user id that changes later is not used
        // until criteria changes or the screen re-enters composition.
        val userId = koinInject<AppPreferences>().getCurrentUserId()
        // remember keeps one flow across recompositions, and a new flow is built only when
        // criteria changes.
        val cases by remember(criteria) {
            // Room runs the Callable once when collection starts and again after each write it
            // reports for the "incident" table; false means the query is not wrapped in a
            // transaction.
            CoroutinesRoom.createFlow(database, false, arrayOf("incident"), Callable {
                // The first placeholder is 0 for all cases, which makes "? = 0" true for every
                // row, or 1 for contributions, which leaves only rows whose userId equals the
                // second placeholder. Rows sort by modifiedDate, falling back to createdDate when
                // it is null, newest first; rows where both are null sort last. use closes the
                // cursor, and a null name becomes an empty string.
                database.query(SimpleSQLiteQuery(
                    "SELECT uuid, name FROM incident WHERE ? = 0 OR userId = ? " +
                        "ORDER BY coalesce(modifiedDate, createdDate) DESC",
                    arrayOf<Any?>(if (criteria.contributions) 1 else 0, userId),
                )).use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0) to cursor.getString(1).orEmpty()) } }
            })
        }.collectAsState(emptyList())
        // collectAsState starts from an empty list, so the screen shows no rows until the first
        // query result arrives.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        IconButton(onClick = { navigator.pop() }) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
                    },
                )
            },
            floatingActionButton = {
                if (showCreateButton) {
                    // The button exists only when showCreateButton is true and always opens
                    // OldIxdaRoDestination with false.
                    FloatingActionButton(onClick = { navigator.push(OldIxdaRoDestination(false)) }) { Icon(Icons.Filled.Add, null) }
                }
            },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Each Pair destructures into uuid and name. The items have no key, so rows are
                // tracked by position when the list changes.
                items(cases) { (uuid, name) ->
                    Text(name, Modifier.fillMaxWidth().clickable { navigator.push(IncidentSummaryDestination(uuid)) }.padding(16.dp))
                }
            }
        }
    }
}
