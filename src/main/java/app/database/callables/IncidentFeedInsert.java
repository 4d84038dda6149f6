/*
 * Inserts or replaces one incident feed entry per bind call in incident_feed. It binds the entry
 * id, incident uuid and creation type as text, plus an optional weight.
 */
package app.database.callables;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import persistence.InsertAdapter;
import sqlite.SqliteStatement;

public final class IncidentFeedInsert extends InsertAdapter {
    public final DatabaseDaoHolder daoHolder;

    public IncidentFeedInsert(final DatabaseDaoHolder databaseDaoHolder, final AppDatabase_Impl appDatabase_Impl) {
        this.daoHolder = databaseDaoHolder;
        super(appDatabase_Impl);
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        IncidentFeed incidentFeed = (IncidentFeed)o;
        // The id is bound directly without nullif, so an id of 0 is stored as 0 rather than being
        // auto-assigned.
        sqliteStatement.bindLong(1, incidentFeed.id);
        sqliteStatement.bindString(2, incidentFeed.incidentUuid);
        Converters converters = this.daoHolder.converters;
        sqliteStatement.bindString(3, Converters.creationTypeToString(incidentFeed.creationType));
        // A null weight is stored as SQL NULL. Otherwise the Double is unboxed and bound as a real
        // value.
        Double weight = incidentFeed.weight;
        if (weight == null) {
            sqliteStatement.bindNull(4);
        }
        else {
            sqliteStatement.bindDouble(4, (double)weight);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `incident_feed` (`id`,`incidentUuid`,`creationType`,`weight`) VALUES (?,?,?,?)";
    }
}
