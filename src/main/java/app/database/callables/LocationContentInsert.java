/*
 * Inserts or replaces one location content row per bind call in incident_location_content. It
 * binds ten values in the query's column order. The theme enum is converted to text inline, while
 * content item type, content status and creation type go through Converters.
 */
package app.database.callables;

import converters.Converters;
import net.cylerel.app.core.Theme;
import net.cylerel.app.database.AppDatabase_Impl;
import persistence.InsertAdapter;
import sqlite.SqliteStatement;

public final class LocationContentInsert extends InsertAdapter {
    public final DatabaseDaoHolder daoHolder;

    public LocationContentInsert(final DatabaseDaoHolder databaseDaoHolder, final AppDatabase_Impl appDatabase_Impl) {
        this.daoHolder = databaseDaoHolder;
        super(appDatabase_Impl);
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        LocationContent locationContent = (LocationContent)o;
        // The id is bound directly, without nullif, so 0 is stored as 0.
        sqliteStatement.bindLong(1, locationContent.id);
        sqliteStatement.bindLong(2, locationContent.localIncidentHistoryLocationId);
        sqliteStatement.bindString(3, locationContent.incidentHistoryLocationUuid);
        // A null parentId becomes SQL NULL. The cast unboxes only after the null check.
        Long parentId = locationContent.parentId;
        if (parentId == null) {
            sqliteStatement.bindNull(4);
        }
        else {
            sqliteStatement.bindLong(4, (long)parentId);
        }
        sqliteStatement.bindString(5, locationContent.fullUrl);
        sqliteStatement.bindString(6, locationContent.mimeType);
        // Only DARK and LIGHT map to text, and the stored strings are exactly those constant
        // names.
        Theme theme = locationContent.theme;
        String s;
        // A null theme throws NullPointerException at this switch. Any other constant throws
        // IllegalArgumentException. Either way slots 1 to 6 are already bound and slots 7 to 10
        // are not.
        switch (theme) {
            case DARK:
                s = "DARK";
                break;
            case LIGHT:
                s = "LIGHT";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + theme);
        }
        sqliteStatement.bindString(7, s);
        // The remaining three enums go through Converters as text, in slots 8, 9 and 10.
        sqliteStatement.bindString(8, Converters.contentItemTypeToString(locationContent.contentItemType));
        sqliteStatement.bindString(9, Converters.contentStatusToString(locationContent.contentStatus));
        sqliteStatement.bindString(10, Converters.creationTypeToString(locationContent.creationType));
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `incident_location_content` (`id`,`localIncidentHistoryLocationId`,`incidentHistoryLocationUuid`,`parentId`,`fullUrl`,`mimeType`,`theme`,`contentItemType`,`contentStatus`,`creationType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
