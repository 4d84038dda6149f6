package app.database.dao

/** Table names of the map entities, as the map DAO's SQL names them. */
object DatabaseConstants {
    const val TABLE_MAP_CONFIG_ENTITY = "map_config"
    const val TABLE_MAP_FLOOR_ENTITY = "map_floor"
    const val TABLE_MAPLAYER_TO_MAP_LAYER_REFERENCE_ENTITY = "map_layer_to_map_layer_reference"
}
