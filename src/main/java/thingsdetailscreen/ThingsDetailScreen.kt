/*
 * Shows one thing's stored details and latest readings, kept in step with the database. A Room
 * flow reruns two queries whenever either table changes. The screen collects each result as a pair
 * of lists, starting from two empty ones. The first detail column, the name, becomes the title.
 * The other non-empty details and then the readings are listed as rows below it.
 */
package thingsdetailscreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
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
import java.util.concurrent.Callable
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject

/**
 * A thing's details as ThingsDetailDestination calls it (the destination passes no modifier and no
 * view model: its ThingsDetailViewModel is in no file): the thing's row of the `dt_device_thing`
 * table (name, kind, status, description, kit and product) and its latest readings
 * (`dt_device_thing_reading`), read by the thing's id.
 */
@Composable
fun ThingsDetailScreen(
    args: NavigationArgs.ThingsDetailArgs,
    navigateBack: () -> Unit,
    modifier: Modifier?,
    viewModel: Nothing?,
) {
    // The holder must already hold an open database when this composes, since a null one throws
    // here.
    val database = koinInject<DatabaseHolder>().database!!
    // Keyed on the thing's id, so recomposition keeps the same flow and only a new id builds new
    // queries.
    val lines by remember(args.thingId) {
        // Room reruns this Callable and emits again whenever either named table is invalidated by
        // a write.
        CoroutinesRoom.createFlow(database, false, arrayOf("dt_device_thing", "dt_device_thing_reading"), Callable {
            // The six columns come back as strings in SELECT order, with null for SQL NULL. When
            // no row has this id, the list is empty.
            val thing = database.query(SimpleSQLiteQuery(
                "SELECT name, type, status, description, kitLabel, productNumber FROM dt_device_thing WHERE id = ?",
                arrayOf<Any?>(args.thingId),
            )).use { cursor -> if (cursor.moveToFirst()) List(cursor.columnCount) { cursor.getString(it) } else emptyList() }
            // Each reading becomes "type: value", with "-" for a null value; for example, type
            // "temp" with a NULL value gives "temp: -".
            val readings = database.query(SimpleSQLiteQuery(
                "SELECT readingType, currentValue FROM dt_device_thing_reading WHERE thingId = ? ORDER BY readingType",
                arrayOf<Any?>(args.thingId),
            )).use { cursor -> buildList { while (cursor.moveToNext()) add("${cursor.getString(0)}: ${cursor.getString(1) ?: "-"}") } }
            // Details and readings travel together, so the screen always shows both lists from the
            // same query run.
            thing to readings
        })
    }.collectAsState(emptyList<String?>() to emptyList())
    // Until the first emission both lists are empty, so the title falls back to the raw id and the
    // list shows nothing.
    val (thing, readings) = lines
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(thing.firstOrNull() ?: args.thingId) },
                navigationIcon = {
                    IconButton(onClick = navigateBack) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // drop(1) skips the name, which is already the title. Null or empty fields are left
            // out, so the row ("Pump", "sensor", null, "", "K1", null) lists "sensor" and "K1".
            items(thing.drop(1).filterNot { it.isNullOrEmpty() }) { value ->
                Text(value.orEmpty(), Modifier.fillMaxWidth().padding(16.dp, 8.dp))
            }
            // Readings follow the details, in readingType order from the query.
            items(readings) { reading ->
                Text(reading, Modifier.fillMaxWidth().padding(16.dp, 8.dp), style = MaterialTheme.typography.subtitle1)
            }
        }
    }
}
