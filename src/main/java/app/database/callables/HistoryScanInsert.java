/*
 * Inserts or replaces one scan record of an incident history entry per bind call in
 * incident_history_scan. The uuid, history id, creation type and action are always bound. userId,
 * sensorId and clientDate are optional and are written as SQL NULL when absent.
 */
package app.database.callables;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import persistence.InsertAdapter;
import sqlite.SqliteStatement;

public final class HistoryScanInsert extends InsertAdapter {
    public final DatabaseDaoHolder daoHolder;

    public HistoryScanInsert(final DatabaseDaoHolder databaseDaoHolder, final AppDatabase_Impl appDatabase_Impl) {
        this.daoHolder = databaseDaoHolder;
        super(appDatabase_Impl);
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        final HistoryScan historyScan = (HistoryScan)o;
        sqliteStatement.bindString(1, historyScan.uuid);
        sqliteStatement.bindLong(2, historyScan.localIncidentHistoryId);
        final Converters converters = this.daoHolder.converters;
        sqliteStatement.bindString(3, Converters.creationTypeToString(historyScan.creationType));
        // A missing userId is stored as NULL rather than as a placeholder number such as 0, so
        // readers can tell "no user" apart from a real id.
        final Long userId = historyScan.userId;
        if (userId == null) {
            sqliteStatement.bindNull(4);
        }
        else {
            // Unboxing is safe here because the null case was handled above. The same pattern
            // protects sensorId in slot 5.
            sqliteStatement.bindLong(4, userId);
        }
        final Long sensorId = historyScan.sensorId;
        if (sensorId == null) {
            sqliteStatement.bindNull(5);
        }
        else {
            sqliteStatement.bindLong(5, sensorId);
        }
        // clientDate is stored as the string it already is, without any date conversion.
        final String clientDate = historyScan.clientDate;
        if (clientDate == null) {
            sqliteStatement.bindNull(6);
        }
        else {
            sqliteStatement.bindString(6, clientDate);
        }
        // The action is converted to text by Converters, like the creation type in slot 3.
        sqliteStatement.bindString(7, Converters.actionToString(historyScan.action));
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `incident_history_scan` (`uuid`,`localIncidentHistoryId`,`creationType`,`userId`,`sensorId`,`clientDate`,`action`) VALUES (?,?,?,?,?,?,?)";
    }
}
