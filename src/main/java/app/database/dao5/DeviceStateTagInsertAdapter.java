package app.database.dao5;

import C4.f_2;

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
    public final String b() {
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
    public final void d(f_2 statement, Object obj) {
        switch (this.type) {
            case 0:
                DeviceStateEntity entity = (DeviceStateEntity) obj;
                // Bind indices follow the column order in the SQL above; keep both in step.
                statement.P0(1, entity.tenantId);
                statement.j1(2, entity.userId);
                statement.P0(3, entity.serverUrl);
                statement.P0(4, entity.deviceManufacturer);
                statement.P0(5, entity.deviceModel);
                statement.P0(6, entity.osVersion);
                statement.P0(7, entity.osCodename);
                statement.P0(8, entity.appVersion);
                // Booleans are stored as 1 or 0, and getDeviceState reads any non-zero value as
                // true.
                statement.j1(9, entity.bluetoothAdapterEnabled ? 1L : 0L);
                statement.j1(10, entity.nfcAdapterEnabled ? 1L : 0L);
                statement.j1(11, entity.gpsAdapterEnabled ? 1L : 0L);
                Converters converters = ((DeviceStateDaoImpl) this.dao).converters;
                Long uploadDate = Converters.dateToTimestamp(entity.uploadDate);
                // A null uploadDate is stored as NULL, but getDeviceState throws on a NULL
                // uploadDate, so such a row can be written but not read back.
                if (uploadDate == null) {
                    statement.E1(12);
                    return;
                } else {
                    statement.j1(12, uploadDate.longValue());
                    return;
                }
            default:
                /* held until the DAO that builds this is in the build
                TaskDetailViewModel incidentHistoryTagged = (TaskDetailViewModel) obj;
                incidentHistoryTagged.getClass();
                // Always 0, which nullif maps to NULL.
                statement.j1(1, 0L);
                statement.j1(2, incidentHistoryTagged.serverId);
                statement.j1(3, incidentHistoryTagged.localIncidentHistoryId);
                DatabaseDaoHolder databaseDaoHolder = (DatabaseDaoHolder) this.dao;
                Converters historyConverters = databaseDaoHolder.converters;
                statement.P0(4, Converters.fromCreationType(incidentHistoryTagged.creationType));
                Long groupId = incidentHistoryTagged.groupId;
                // groupId and userId are optional and bind NULL when absent.
                if (groupId == null) {
                    statement.E1(5);
                } else {
                    statement.j1(5, groupId.longValue());
                }
                Long userId = incidentHistoryTagged.userId;
                if (userId == null) {
                    statement.E1(6);
                } else {
                    statement.j1(6, userId.longValue());
                }
                statement.P0(7, Converters.fromIncidentAction(incidentHistoryTagged.action));
                */
                return;
        }
    }
}
