/*
 * Binds a MapConfigEntity to an INSERT OR REPLACE into map_config, so a row whose id already
 * exists is replaced rather than rejected. The status and creationType enums are stored as the
 * strings returned by static Converters methods.
 */
package app.database.dao;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;

public final class MapConfigInsertionAdapter extends v4.h_2 {
   public final MapDaoImpl owner;

   public MapConfigInsertionAdapter(MapDaoImpl owner, AppDatabase_Impl database) {
      super(database);
      this.owner = owner;
   }

   @Override
   public final String createQuery() {
      // There are six placeholders, matched in order by bind indexes 1 to 6 in bind().
      return "INSERT OR REPLACE INTO `map_config` (`id`,`name`,`mapUrl`,`defaultFloorNumber`,`status`,`creationType`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
      // The entity arrives as Object, so anything other than a MapConfigEntity fails here with
      // ClassCastException before any value is bound.
      MapConfigEntity mapConfig = (MapConfigEntity)entity;
      // Bind indexes start at 1 and follow the column list in createQuery(). name and mapUrl bind NULL when
      // absent; status and creationType have no NULL branch.
      statement.bindLong(1, mapConfig.id);
      if (mapConfig.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, mapConfig.name);
      }

      if (mapConfig.mapUrl == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, mapConfig.mapUrl);
      }

      statement.bindLong(4, mapConfig.defaultFloorNumber);
      Converters converters = this.owner.converters;
      // status and creationType are written as text, so the column holds the converter's string
      // form and not an ordinal.
      statement.bindString(5, Converters.mapStatusToString(mapConfig.status));
      statement.bindString(6, Converters.creationTypeToString(mapConfig.creationType));
   }
}
