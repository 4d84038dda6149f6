/*
 * Inserts or replaces one comment of an incident history entry per bind call in
 * incident_history_comment. It converts the creation type and action to text, stores the deleted
 * flag as 1 or 0, and keeps a missing comment text as SQL NULL.
 */
package app.database.callables;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import persistence.InsertAdapter;
import sqlite.SqliteStatement;

public final class HistoryCommentInsert extends InsertAdapter {
    public final DatabaseDaoHolder daoHolder;

    public HistoryCommentInsert(final DatabaseDaoHolder databaseDaoHolder, final AppDatabase_Impl appDatabase_Impl) {
        this.daoHolder = databaseDaoHolder;
        super(appDatabase_Impl);
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        final HistoryComment historyComment = (HistoryComment)o;
        sqliteStatement.bindString(1, historyComment.uuid);
        sqliteStatement.bindLong(2, historyComment.localIncidentHistoryId);
        final Converters converters = this.daoHolder.converters;
        sqliteStatement.bindString(3, Converters.creationTypeToString(historyComment.creationType));
        // Only text is checked for null. The other string slots go straight to bindString, so they
        // need non-null values.
        final String text = historyComment.text;
        if (text == null) {
            sqliteStatement.bindNull(4);
        }
        else {
            sqliteStatement.bindString(4, text);
        }
        sqliteStatement.bindString(5, Converters.actionToString(historyComment.action));
        // SQLite has no boolean type, so the flag is stored as an integer: deleted = true writes 1
        // and false writes 0.
        sqliteStatement.bindLong(6, historyComment.deleted ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `incident_history_comment` (`uuid`,`localIncidentHistoryId`,`creationType`,`text`,`action`,`deleted`) VALUES (?,?,?,?,?,?)";
    }
}
