package media

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.tasks.map.TaskMapSensorDomainModel
import app.tasks.map.TaskMapUseCase
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import net.cylerel.app.R
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType
import org.koin.compose.koinInject

/**
 * The tasks map of a period (TasksMapDestination): the period's sensors on the map, each marked by
 * its scan in the period as the smart tasks map marks them (STATUS: SUCCESS, CONSECUTIVELY_MISSED,
 * PREVIOUSLY_MISSED, FAILURE, NOT_SCANNED), and listed under it; "All Cases" runs [action].
 */
@Composable
fun MediaViewerEffect(periodId: Long, action: () -> Unit, modifier: Modifier?) {
    val useCase: TaskMapUseCase = koinInject()
    val map by remember(periodId) { useCase.observe(periodId) }.collectAsState(null)
    val sensors = map?.mapSensors.orEmpty()
    Column(modifier ?: Modifier) {
        AndroidView(
            factory = { MapView(it).apply { mapboxMap.loadStyle("https://maps.tiles.example/styles/base/style.json") } },
            modifier = Modifier.fillMaxWidth().height(240.dp),
        ) { view ->
            view.mapboxMap.getStyle { style ->
                val collection = FeatureCollection.fromFeatures(sensors.mapNotNull { it.feature() })
                val existing = style.getSourceAs<GeoJsonSource>("TASKS")
                if (existing != null) {
                    existing.featureCollection(collection)
                } else {
                    style.addSource(GeoJsonSource("TASKS").featureCollection(collection))
                }
            }
        }
        LazyColumn(Modifier.weight(1f)) {
            items(sensors) { item ->
                Column(Modifier.padding(16.dp, 8.dp)) {
                    Text(item.sensor.name.orEmpty())
                    Text(item.status())
                }
            }
        }
        Button(onClick = action, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.tasks_map_all_cases))
        }
    }
}

/** SUCCESS wins over the missed flags; FAILURE counts only when neither is set. */
private fun TaskMapSensorDomainModel.status(): String = when {
    scanType == MonitorActivityZenreVoType.SUCCESS -> scanType.name
    consecutivelyMissed -> "CONSECUTIVELY_MISSED"
    previouslyMissed -> "PREVIOUSLY_MISSED"
    scanType == MonitorActivityZenreVoType.FAILURE -> scanType.name
    else -> "NOT_SCANNED"
}

/** The sensor's marker, or null when it has no place (GeoJSON puts the longitude first). */
private fun TaskMapSensorDomainModel.feature(): Feature? {
    val latitude = sensor.latitude ?: return null
    val longitude = sensor.longitude ?: return null
    return Feature.fromGeometry(Point.fromLngLat(longitude, latitude)).apply {
        addStringProperty("STATUS", status())
        addStringProperty("SENSOR_ID", "${sensor.serverId}")
        addStringProperty("ENTITY_TYPE", "Sensor")
    }
}
