/*
 * Binds a MapLayerToMapLayerReferenceEntity to an INSERT OR REPLACE into
 * map_layer_to_map_layer_reference. Three string columns are written directly, and the creation
 * type is written as its converter string.
 */
package app.database.dao;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;

public final class MapLayerReferenceInsertionAdapter extends v4.h_2 {
   public final MapDaoImpl owner;

   public MapLayerReferenceInsertionAdapter(MapDaoImpl owner, AppDatabase_Impl database) {
      super(database);
      this.owner = owner;
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `map_layer_to_map_layer_reference` (`mapUrl`,`layerId`,`layerReference`,`creationType`) VALUES (?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
      MapLayerToMapLayerReferenceEntity reference = (MapLayerToMapLayerReferenceEntity)entity;
      // mapUrl, layerId and layerReference are bound with bindString and have no NULL branch,
      // unlike the nullable fields in the map_config and map_floor adapters.
      statement.bindString(1, reference.mapUrl);
      statement.bindString(2, reference.layerId);
      statement.bindString(3, reference.layerReference);
      Converters converters = this.owner.converters;
      statement.bindString(4, Converters.creationTypeToString(reference.creationType));
   }
}
