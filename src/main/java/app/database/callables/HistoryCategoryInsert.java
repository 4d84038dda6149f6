/*
 * Inserts one category change of an incident history entry per bind call into
 * incident_history_category. Both the creation type and the action are stored as text, and the id
 * is left for SQLite to assign.
 */
package app.database.callables;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import persistence.InsertAdapter;
import sqlite.SqliteStatement;

public final class HistoryCategoryInsert extends InsertAdapter {
    public final DatabaseDaoHolder daoHolder;

    public HistoryCategoryInsert(final DatabaseDaoHolder databaseDaoHolder, final AppDatabase_Impl appDatabase_Impl) {
        this.daoHolder = databaseDaoHolder;
        super(appDatabase_Impl);
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        final HistoryCategory historyCategory = (HistoryCategory)o;
        // 0 becomes NULL through nullif, so SQLite assigns the id
        sqliteStatement.bindLong(1, 0L);
        // Slots 2 to 6 follow the column order after id: serverId, localIncidentHistoryId,
        // creationType, categoryId, action.
        sqliteStatement.bindLong(2, historyCategory.serverId);
        sqliteStatement.bindLong(3, historyCategory.localIncidentHistoryId);
        final Converters converters = this.daoHolder.converters;
        sqliteStatement.bindString(4, Converters.creationTypeToString(historyCategory.creationType));
        sqliteStatement.bindLong(5, historyCategory.categoryId);
        // The action enum goes through Converters the same way as creationType, so both columns
        // hold strings.
        sqliteStatement.bindString(6, Converters.actionToString(historyCategory.action));
    }

    @Override
    public final String createQuery() {
        // Because slot 1 is always 0 and becomes NULL, OR REPLACE never matches on id. Each call
        // adds a fresh row unless another constraint on the table collides.
        return "INSERT OR REPLACE INTO `incident_history_category` (`id`,`serverId`,`localIncidentHistoryId`,`creationType`,`categoryId`,`action`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
