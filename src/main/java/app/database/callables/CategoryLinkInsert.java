/*
 * Writes one link between an incident uuid and a category id into incident_to_incident_category
 * per bind call, with the creation type stored as text. InsertAdapter pairs the statement from
 * createQuery with this bind.
 */
package app.database.callables;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import app.incident4.IncidentToDalviRoEntity;
import persistence.InsertAdapter;
import sqlite.SqliteStatement;

public final class CategoryLinkInsert extends InsertAdapter {
    public final DatabaseDaoHolder daoHolder;

    public CategoryLinkInsert(final DatabaseDaoHolder databaseDaoHolder, final AppDatabase_Impl appDatabase_Impl) {
        this.daoHolder = databaseDaoHolder;
        super(appDatabase_Impl);
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        IncidentToDalviRoEntity incidentToDalviRoEntity = (IncidentToDalviRoEntity)o;
        // Slots follow the column order in createQuery: incident uuid, category id, then creation
        // type.
        sqliteStatement.bindString(1, incidentToDalviRoEntity.incidentUuid);
        sqliteStatement.bindLong(2, incidentToDalviRoEntity.categoryId);
        Converters converters = this.daoHolder.converters;
        sqliteStatement.bindString(3, Converters.creationTypeToString(incidentToDalviRoEntity.creationType));
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a link that collides with an existing key overwrites that row instead
        // of failing with a constraint error.
        return "INSERT OR REPLACE INTO `incident_to_incident_category` (`incidentUuid`,`categoryId`,`creationType`) VALUES (?,?,?)";
    }
}
