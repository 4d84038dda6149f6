package app.database.dao5;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
import app.database.callables.TaskDetailViewModel;
*/

import net.cylerel.app.database.AppDatabase_Impl;

import v4.h_2;

/**
 * One adapter serves two tables, chosen by type: 0 writes device_state rows, any other value
 * writes incident_history_tagged rows, and dao must be the matching DAO for that choice.
 */
public final class DeviceStateTagInsertAdapter extends h_2 {
    public final int type;
    public final Object dao;

    public DeviceStateTagInsertAdapter(Object dao, AppDatabase_Impl appDatabase_Impl, int type) {
        super(appDatabase_Impl);
        this.type = type;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // A row that conflicts with a stored one replaces it rather than failing.
                return "INSERT OR REPLACE INTO `device_state` (`tenantId`,`userId`,`serverUrl`,`deviceManufacturer`,`deviceModel`,`osVersion`,`osCodename`,`appVersion`,`bluetoothAdapterEnabled`,`nfcAdapterEnabled`,`gpsAdapterEnabled`,`uploadDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // nullif(?, 0) turns the 0 bound at index 1 into NULL, so the entity's own id is
                // never written.
                return "INSERT OR REPLACE INTO `incident_history_tagged` (`id`,`serverId`,`localIncidentHistoryId`,`creationType`,`groupId`,`userId`,`action`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0:
                DeviceStateEntity entity = (DeviceStateEntity) obj;
                // Bind indices follow the column order in the SQL above; keep both in step.
                statement.bindString(1, entity.tenantId);
                statement.bindLong(2, entity.userId);
                statement.bindString(3, entity.serverUrl);
                statement.bindString(4, entity.deviceManufacturer);
                statement.bindString(5, entity.deviceModel);
                statement.bindString(6, entity.osVersion);
                statement.bindString(7, entity.osCodename);
                statement.bindString(8, entity.appVersion);
                // Booleans are stored as 1 or 0, and getDeviceState reads any non-zero value as
                // true.
                statement.bindLong(9, entity.bluetoothAdapterEnabled ? 1L : 0L);
                statement.bindLong(10, entity.nfcAdapterEnabled ? 1L : 0L);
                statement.bindLong(11, entity.gpsAdapterEnabled ? 1L : 0L);
                Converters converters = ((DeviceStateDaoImpl) this.dao).converters;
                Long uploadDate = Converters.dateToTimestamp(entity.uploadDate);
                // A null uploadDate is stored as NULL, but getDeviceState throws on a NULL
                // uploadDate, so such a row can be written but not read back.
                if (uploadDate == null) {
                    statement.bindNull(12);
                    return;
                } else {
                    statement.bindLong(12, uploadDate.longValue());
                    return;
                }
            default:
                /* held until the DAO that builds this is in the build
                TaskDetailViewModel incidentHistoryTagged = (TaskDetailViewModel) obj;
                incidentHistoryTagged.getClass();
                // Always 0, which nullif maps to NULL.
                statement.bindLong(1, 0L);
                statement.bindLong(2, incidentHistoryTagged.serverId);
                statement.bindLong(3, incidentHistoryTagged.localIncidentHistoryId);
                DatabaseDaoHolder databaseDaoHolder = (DatabaseDaoHolder) this.dao;
                Converters historyConverters = databaseDaoHolder.converters;
                statement.bindString(4, Converters.fromCreationType(incidentHistoryTagged.creationType));
                Long groupId = incidentHistoryTagged.groupId;
                // groupId and userId are optional and bind NULL when absent.
                if (groupId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, groupId.longValue());
                }
                Long userId = incidentHistoryTagged.userId;
                if (userId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, userId.longValue());
                }
                statement.bindString(7, Converters.fromIncidentAction(incidentHistoryTagged.action));
                */
                return;
        }
    }
}
