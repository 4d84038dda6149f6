package app.maps.config

/**
 * The map configs' repository under the name the tag and beacon editors and the task map
 * definitions use: the app's MapConfigUseCase (refreshMapConfigs, findFloorName,
 * updateLastUsedMapFloor).
 */
typealias MapConfigRepository = MapConfigUseCase
