package app.database.dao;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Binds a MapConfigEntity to the map_config insert. REPLACE overwrites a row with a conflicting
 * key instead of failing.
 */
public final class MapConfigInsertionAdapter extends v4.h_2 {
   public final MapDaoImpl owner;

   public MapConfigInsertionAdapter(MapDaoImpl owner, AppDatabase_Impl database) {
      super(database);
      this.owner = owner;
   }

   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `map_config` (`id`,`name`,`mapUrl`,`defaultFloorNumber`,`status`,`creationType`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void d(C4.f_2 statement, Object entity) {
      MapConfigEntity mapConfig = (MapConfigEntity)entity;
      // Bind indexes start at 1 and follow the column list in b(). name and mapUrl bind NULL when
      // absent; status and creationType have no NULL branch.
      statement.j1(1, mapConfig.id);
      if (mapConfig.name == null) {
         statement.E1(2);
      } else {
         statement.P0(2, mapConfig.name);
      }

      if (mapConfig.mapUrl == null) {
         statement.E1(3);
      } else {
         statement.P0(3, mapConfig.mapUrl);
      }

      statement.j1(4, mapConfig.defaultFloorNumber);
      Converters converters = this.owner.converters;
      statement.P0(5, Converters.mapStatusToString(mapConfig.status));
      statement.P0(6, Converters.creationTypeToString(mapConfig.creationType));
   }
}
