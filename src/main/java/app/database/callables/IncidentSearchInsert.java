/*
 * Inserts or replaces one incident search entry per bind call in incident_search. It binds an
 * identifier, the incident's numeric id and uuid, and the creation type as text.
 */
package app.database.callables;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import persistence.InsertAdapter;
import sqlite.SqliteStatement;

public final class IncidentSearchInsert extends InsertAdapter {
    public final DatabaseDaoHolder daoHolder;

    public IncidentSearchInsert(final DatabaseDaoHolder databaseDaoHolder, final AppDatabase_Impl appDatabase_Impl) {
        this.daoHolder = databaseDaoHolder;
        super(appDatabase_Impl);
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        final IncidentSearch incidentSearch = (IncidentSearch)o;
        // Slots follow the column order in createQuery: identifier, incidentId, incidentUuid,
        // creationType.
        sqliteStatement.bindString(1, incidentSearch.identifier);
        sqliteStatement.bindLong(2, incidentSearch.incidentId);
        sqliteStatement.bindString(3, incidentSearch.incidentUuid);
        final Converters converters = this.daoHolder.converters;
        sqliteStatement.bindString(4, Converters.creationTypeToString(incidentSearch.creationType));
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a second insert with a colliding key overwrite the earlier entry
        // instead of failing.
        return "INSERT OR REPLACE INTO `incident_search` (`identifier`,`incidentId`,`incidentUuid`,`creationType`) VALUES (?,?,?,?)";
    }
}
