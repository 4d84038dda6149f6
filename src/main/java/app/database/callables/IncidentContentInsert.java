/*
 * Inserts or replaces one incident content row per bind call in incident_content. It binds the row
 * id, owning history content id and optional parent id. It then binds the URL and MIME type, and
 * three enums converted to text by Converters.
 */
package app.database.callables;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import persistence.InsertAdapter;
import sqlite.SqliteStatement;

public final class IncidentContentInsert extends InsertAdapter {
    public final DatabaseDaoHolder daoHolder;

    public IncidentContentInsert(final DatabaseDaoHolder databaseDaoHolder, final AppDatabase_Impl appDatabase_Impl) {
        this.daoHolder = databaseDaoHolder;
        super(appDatabase_Impl);
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        IncidentContentEntity incidentContentEntity = (IncidentContentEntity)o;
        // Slot 1 passes through nullif(?, 0) in the query. An id of 0 becomes NULL so SQLite
        // assigns a new rowid. A nonzero id such as 42 targets row 42 and replaces it if it
        // already exists.
        sqliteStatement.bindLong(1, incidentContentEntity.getId());
        sqliteStatement.bindLong(2, incidentContentEntity.getLocalIncidentHistoryContentId());
        // A null parentId is bound as SQL NULL. The explicit long cast unboxes only after the null
        // check has passed.
        Long parentId = incidentContentEntity.getParentId();
        if (parentId == null) {
            sqliteStatement.bindNull(3);
        }
        else {
            sqliteStatement.bindLong(3, (long)parentId);
        }
        // The URL and MIME type go straight to bindString with no null check, so both must be
        // present.
        sqliteStatement.bindString(4, incidentContentEntity.getFullUrl());
        sqliteStatement.bindString(5, incidentContentEntity.getMimeType());
        Converters converters = this.daoHolder.converters;
        // Content item type, content status and creation type are each stored as the text
        // Converters produces, in slots 6, 7 and 8.
        sqliteStatement.bindString(6, Converters.contentItemTypeToString(incidentContentEntity.getContentItemType()));
        sqliteStatement.bindString(7, Converters.contentStatusToString(incidentContentEntity.getContentStatus()));
        sqliteStatement.bindString(8, Converters.creationTypeToString(incidentContentEntity.getCreationType()));
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `incident_content` (`id`,`localIncidentHistoryContentId`,`parentId`,`fullUrl`,`mimeType`,`contentItemType`,`contentStatus`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
