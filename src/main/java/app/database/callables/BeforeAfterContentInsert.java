/*
 * Binds one BeforeAfterContent object per call into an insert-or-replace statement on
 * incident_before_to_after_content. InsertAdapter takes the SQL from createQuery and hands each
 * entity to bind to fill its four placeholders.
 */
package app.database.callables;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import persistence.InsertAdapter;
import sqlite.SqliteStatement;

public final class BeforeAfterContentInsert extends InsertAdapter {
    public final DatabaseDaoHolder daoHolder;

    public BeforeAfterContentInsert(final DatabaseDaoHolder databaseDaoHolder, final AppDatabase_Impl appDatabase_Impl) {
        this.daoHolder = databaseDaoHolder;
        super(appDatabase_Impl);
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        // The cast accepts only BeforeAfterContent objects; anything else fails here with
        // ClassCastException before any slot is bound.
        BeforeAfterContent beforeAfterContent = (BeforeAfterContent)o;
        sqliteStatement.bindString(1, beforeAfterContent.beforeUuid);
        sqliteStatement.bindString(2, beforeAfterContent.afterUuid);
        sqliteStatement.bindLong(3, beforeAfterContent.localIncidentHistoryId);
        Converters converters = this.daoHolder.converters;
        // Slot 4 stores the creation type as the text that Converters produces, so the column
        // holds a string rather than an enum ordinal.
        sqliteStatement.bindString(4, Converters.creationTypeToString(beforeAfterContent.creationType));
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `incident_before_to_after_content` (`beforeUuid`,`afterUuid`,`localIncidentHistoryId`,`creationType`) VALUES (?,?,?,?)";
    }
}
