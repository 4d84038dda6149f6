/*
 * Binds a MapFloorEntity to an INSERT OR REPLACE into map_floor. Nullable fields become SQL NULL,
 * the sensor id list becomes a JSON string, and the last-used Date becomes a long timestamp.
 */
package app.database.dao;

import listconverters.LongListConverter;
import converters.Converters;
import app.network.api.MoshiJson;
import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Binds a MapFloorEntity to the map_floor insert. The thirteen placeholders in createQuery() must match the
 * thirteen indexes bound in bind().
 */
public final class MapFloorInsertionAdapter extends v4.h_2 {
   public final MapDaoImpl owner;

   public MapFloorInsertionAdapter(MapDaoImpl owner, AppDatabase_Impl database) {
      super(database);
      this.owner = owner;
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `map_floor` (`id`,`mapConfigId`,`name`,`floorNumber`,`mapLayerReference`,`longitude`,`latitude`,`zoom`,`bearing`,`boundingMeters`,`sensorIds`,`lastUsedDate`,`creationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
      // The cast fails with ClassCastException for any entity that is not a MapFloorEntity.
      MapFloorEntity floor = (MapFloorEntity)entity;
      statement.bindLong(1, floor.id);
      statement.bindLong(2, floor.mapConfigId);
      if (floor.name == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, floor.name);
      }

      statement.bindLong(4, floor.floorNumber);
      if (floor.mapLayerReference == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, floor.mapLayerReference);
      }

      // longitude, latitude, zoom and bearing are boxed. A missing value is stored as NULL, not 0,
      // and a present one is bound as a double.
      if (floor.longitude == null) {
         statement.bindNull(6);
      } else {
         statement.bindDouble(6, floor.longitude);
      }

      if (floor.latitude == null) {
         statement.bindNull(7);
      } else {
         statement.bindDouble(7, floor.latitude);
      }

      if (floor.zoom == null) {
         statement.bindNull(8);
      } else {
         statement.bindDouble(8, floor.zoom);
      }

      if (floor.bearing == null) {
         statement.bindNull(9);
      } else {
         statement.bindDouble(9, floor.bearing);
      }

      // boundingMeters is bound with bindLong, so it is stored as an integer, unlike the double
      // columns above.
      if (floor.boundingMeters == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, floor.boundingMeters);
      }

      LongListConverter listConverter = this.owner.rowAdapter;
      // sensorIds is serialized by MoshiJson into a JSON array of Long values and stored as text.
      // This column has no NULL branch.
      statement.bindString(11, MoshiJson.toJsonList(floor.sensorIds, Long.class));
      // The Date is first converted to a Long timestamp. If that conversion gives null, index 12
      // is bound as NULL.
      Long lastUsedDate = Converters.dateToTimestamp(floor.lastUsedDate);
      if (lastUsedDate == null) {
         statement.bindNull(12);
      } else {
         statement.bindLong(12, lastUsedDate);
      }

      // creationType is stored as its converter string and has no NULL branch.
      statement.bindString(13, Converters.creationTypeToString(floor.creationType));
   }
}
