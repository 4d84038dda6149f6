package app.database.user;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
*/
/* held until the DAO that builds this is in the build
import app.database.callables.IncidentDetailsRouteRecomposer;
*/
import app.incident4.DalviRoToGroupEntity;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import androidx.room.EntityInsertionAdapter;

import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Insert adapter for three tables, picked by variant. createQuery() returns the SQL and bind() fills it, so
 * the column list and the bind positions must stay in the same order.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final int variant;
    public final Object owner;

    public EntityInsertAdapter(Object owner, AppDatabase_Impl appDatabase_Impl, int variant) {
        super(appDatabase_Impl);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // With OR REPLACE, a row that clashes on a unique key is replaced instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `user_to_group` (`groupId`,`userId`,`creationType`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `incident_history_corrective_action` (`uuid`,`localIncidentHistoryId`,`creationType`,`text`,`aiGenerated`,`action`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `incident_category_to_group` (`categoryId`,`groupId`,`creationType`) VALUES (?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        switch (this.variant) {
            case 0:
                UserGroupLinkEntry userGroupLinkEntry = (UserGroupLinkEntry) entity;
                sqliteStatement.bindLong(1, userGroupLinkEntry.groupId);
                sqliteStatement.bindLong(2, userGroupLinkEntry.userId);
                // creationType is stored in its converted string form.
                sqliteStatement.bindString(3, Converters.creationTypeToString(userGroupLinkEntry.creationType));
                return;
            /* held until the DAO that builds this is in the build
            case 1:
                IncidentDetailsRouteRecomposer incidentDetailsRouteRecomposer = (IncidentDetailsRouteRecomposer) entity;
                sqliteStatement.bindString(1, incidentDetailsRouteRecomposer.uuid);
                sqliteStatement.bindLong(2, incidentDetailsRouteRecomposer.localIncidentHistoryId);
                sqliteStatement.bindString(3, Converters.creationTypeToString(incidentDetailsRouteRecomposer.creationType));
                String text = incidentDetailsRouteRecomposer.text;
                // text is the only nullable field in this branch; the other fields are bound
                // without a null check.
                if (text == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, text);
                }
                // SQLite has no boolean type, so aiGenerated is stored as 1 or 0.
                sqliteStatement.bindLong(5, incidentDetailsRouteRecomposer.aiGenerated ? 1L : 0L);
                sqliteStatement.bindString(6, Converters.actionToString(incidentDetailsRouteRecomposer.action));
                return;
            */
            default:
                DalviRoToGroupEntity dalviRoToGroupEntity = (DalviRoToGroupEntity) entity;
                sqliteStatement.bindLong(1, dalviRoToGroupEntity.categoryId);
                sqliteStatement.bindLong(2, dalviRoToGroupEntity.groupId);
                sqliteStatement.bindString(3, Converters.creationTypeToString(dalviRoToGroupEntity.creationType));
                return;
        }
    }
}
