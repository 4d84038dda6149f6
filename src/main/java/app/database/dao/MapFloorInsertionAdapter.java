package app.database.dao;

import listconverters.LongListConverter;
import converters.Converters;
import app.network.api.MoshiJson;
import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Binds a MapFloorEntity to the map_floor insert. The thirteen placeholders in b() must match the
 * thirteen indexes bound in d().
 */
public final class MapFloorInsertionAdapter extends v4.h_2 {
   public final MapDaoImpl owner;

   public MapFloorInsertionAdapter(MapDaoImpl owner, AppDatabase_Impl database) {
      super(database);
      this.owner = owner;
   }

   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `map_floor` (`id`,`mapConfigId`,`name`,`floorNumber`,`mapLayerReference`,`longitude`,`latitude`,`zoom`,`bearing`,`boundingMeters`,`sensorIds`,`lastUsedDate`,`creationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void d(C4.f_2 statement, Object entity) {
      MapFloorEntity floor = (MapFloorEntity)entity;
      statement.j1(1, floor.id);
      statement.j1(2, floor.mapConfigId);
      if (floor.name == null) {
         statement.E1(3);
      } else {
         statement.P0(3, floor.name);
      }

      statement.j1(4, floor.floorNumber);
      if (floor.mapLayerReference == null) {
         statement.E1(5);
      } else {
         statement.P0(5, floor.mapLayerReference);
      }

      // longitude, latitude, zoom, bearing and boundingMeters each bind NULL when absent, and
      // their value otherwise.
      if (floor.longitude == null) {
         statement.E1(6);
      } else {
         statement.J(6, floor.longitude);
      }

      if (floor.latitude == null) {
         statement.E1(7);
      } else {
         statement.J(7, floor.latitude);
      }

      if (floor.zoom == null) {
         statement.E1(8);
      } else {
         statement.J(8, floor.zoom);
      }

      if (floor.bearing == null) {
         statement.E1(9);
      } else {
         statement.J(9, floor.bearing);
      }

      if (floor.boundingMeters == null) {
         statement.E1(10);
      } else {
         statement.j1(10, floor.boundingMeters);
      }

      LongListConverter listConverter = this.owner.rowAdapter;
      // sensorIds is written as JSON text and has no NULL branch here.
      statement.P0(11, MoshiJson.toJsonList(floor.sensorIds, Long.class));
      // lastUsedDate is stored as a timestamp; a null conversion binds NULL.
      Long lastUsedDate = Converters.dateToTimestamp(floor.lastUsedDate);
      if (lastUsedDate == null) {
         statement.E1(12);
      } else {
         statement.j1(12, lastUsedDate);
      }

      statement.P0(13, Converters.creationTypeToString(floor.creationType));
   }
}
