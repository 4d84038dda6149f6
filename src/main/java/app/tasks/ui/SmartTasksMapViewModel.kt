/*
 * Holds the smart tasks map state: one period's sensor timelines, the loaded maps with their floor
 * shapes, and the chosen map and floor. Two coroutines started in init fill mapState
 * independently. One follows the period's sensor data, and the other loads the maps once, picks a
 * floor and also hands a Content event to mapUiState. buildFeatureCollection later reads the
 * current snapshot to turn sensors into map points.
 */
package app.tasks.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapdata.MapDataUseCase
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.maps.MapUiState
import net.cylerel.app.maps.domain.MapsRepository
import timber.log.Timber
import timeline.SensorTimelineDomainModel

class SmartTasksMapViewModel(
    args: NavigationArgs.TaskMapArgs,
    mapDataUseCase: MapDataUseCase,
    val repository: MapsRepository,
) : ViewModel() {

    /**
     * Starts with only the period id and empty lists or nulls, so anything that reads it must cope
     * with that state until the init coroutines fill it.
     */
    val mapState = MutableStateFlow(
        SmartTasksMapState(
            args.periodId,
            emptyList(),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            null,
            null,
        )
    )

    val mapUiState = androidx.lifecycle.w_2<Event<MapUiState>>(Event(MapUiState.Loading))

    init {
        viewModelScope.launch {
            // collectLatest drops an unfinished handler when a new value arrives. update applies
            // changes atomically, so writes from the map coroutine are not overwritten.
            mapDataUseCase.observe(args.periodId).collectLatest { mapEvent ->
                mapState.update {
                    it.copy(
                        sensorData = mapEvent.sensorTimelines,
                        period = mapEvent.period,
                    )
                }
            }
        }

        viewModelScope.launch {
            val selectedFloorId = repository.mapFloorConfigDao.getSelectedFloorId()

            val list = repository.getMaps(true)

            // Gathers every floor's feature collections across all maps into one list; distinct
            // removes equal duplicates.
            val shapeList = list
                .flatMap { map ->
                    map.floors
                        .flatMap { it.featureCollections }
                }
                .distinct()

            // Defaults to the first map; an empty list leaves both map and floor null.
            var currentMap = list.firstOrNull()

            // prefer the map's default level, otherwise its first floor
            var currentFloor = currentMap?.floors?.firstOrNull { floor ->
                val map = currentMap
                map != null && floor.level == map.defaultLevel
            }
            if (currentFloor == null) {
                currentFloor = currentMap?.floors?.firstOrNull()
            }

            // A stored floor id overrides the default by checking every floor of every map, and
            // the last match wins. For example, if map A has floors 1 and 2, map B has floor 3 and
            // the stored id is 3, the result is map B, floor 3. When nothing matches, the defaults
            // stay.
            if (selectedFloorId != null) {
                list.forEach { map ->
                    map.floors.forEach { floor ->
                        if (floor.id == selectedFloorId) {
                            currentMap = map
                            currentFloor = floor
                        }
                    }
                }

                mapUiState.k(
                    Event(
                        MapUiState.Content(
                            shapeList,
                            currentMap,
                            currentFloor,
                            true,
                            true,
                        )
                    )
                )

                // Only this branch sets currentFloorId, which SubmitListBuilder compares to mark
                // the selected floor.
                mapState.update {
                    it.copy(
                        mapConfigs = list,
                        maps = list,
                        mapFeatureCollections = shapeList,
                        currentMap = currentMap,
                        currentFloor = currentFloor,
                        currentFloorId = currentFloor?.id,
                    )
                }
            } else {
                mapUiState.k(
                    Event(
                        MapUiState.Content(
                            shapeList,
                            currentMap,
                            currentFloor,
                            true,
                            true,
                        )
                    )
                )

                // currentFloorId keeps its earlier value here.
                mapState.update {
                    it.copy(
                        mapConfigs = list,
                        maps = list,
                        mapFeatureCollections = shapeList,
                        currentMap = currentMap,
                        currentFloor = currentFloor,
                    )
                }
            }
        }
    }

    /**
     * Emits one point per sensor whose model is a SensorTimelineDomainModel with both coordinates
     * and skips all other sensors; with no sensors it returns an empty collection.
     */
    fun buildFeatureCollection(): FeatureCollection {
        val features = ArrayList<Feature>()
        for (sensor in mapState.value.sensorData) {
            val jalroTecDomainModel = sensor.jalroTecDomainModel
            val latitude = (jalroTecDomainModel as? SensorTimelineDomainModel)?.yLatitudeSensorLocation
            val longitude = (jalroTecDomainModel as? SensorTimelineDomainModel)?.xLongSensorLocation

            val feature = if (
                jalroTecDomainModel is SensorTimelineDomainModel &&
                latitude != null &&
                longitude != null
            ) {
                Timber.a("feature collection $jalroTecDomainModel")

                // GeoJSON order is longitude first, then latitude.
                Feature.fromGeometry(
                    Point.fromLngLat(
                        longitude,
                        latitude,
                    )
                ).apply {
                    addStringProperty("TYPE", jalroTecDomainModel.type.name)

                    val monitorActivityZenreVoType = sensor.monitorActivityZenreVoType
                    // The order of these checks decides ties. SUCCESS beats both offline flags,
                    // suspiciouslyOffline beats offlineForToday, and both flags beat FAILURE. For
                    // example, a FAILURE sensor that is offlineForToday becomes PREVIOUSLY_MISSED.
                    val status = when {
                        monitorActivityZenreVoType == MonitorActivityZenreVoType.SUCCESS -> monitorActivityZenreVoType.name
                        sensor.suspiciouslyOffline -> "CONSECUTIVELY_MISSED"
                        sensor.offlineForToday -> "PREVIOUSLY_MISSED"
                        monitorActivityZenreVoType == MonitorActivityZenreVoType.FAILURE -> monitorActivityZenreVoType.name
                        else -> "NOT_SCANNED"
                    }

                    addStringProperty("STATUS", status)
                    addStringProperty("SENSOR_ID", "${jalroTecDomainModel.id}")
                    addStringProperty("ENTITY_TYPE", "Sensor")
                }
            } else {
                null
            }

            if (feature != null) {
                features.add(feature)
            }
        }
        return FeatureCollection.fromFeatures(features)
    }
}
