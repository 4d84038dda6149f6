/*
 * Loads or stores records as a Callable, with kind choosing the job. Kind 0 treats owner as the
 * report DAO and argument as a query, maps the first row to an IncidentEntity, and returns null
 * when there is no row. Any other kind treats owner as the form database and argument as a list,
 * inserts it through the sensor DAO inside one transaction and returns what that insert returns.
 * owner and argument must match the kind, or the casts throw ClassCastException.
 */
package app.dao;

import android.database.Cursor;

import converters.Converters;
import androidx.room.util.DBUtil;
import form.data.FormDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import v4.RoomSqlQuery;

public final class RecordLoader implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public RecordLoader(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object object = this.argument;
        Object obj = this.owner;
        switch (i) {
            case 0:
                IncidentEntity rv = null;
                FormPageReportDaoImpl reportDao = (FormPageReportDaoImpl) obj;
                AppDatabase_Impl database = reportDao.database;
                RoomSqlQuery rs = (RoomSqlQuery) object;
                // false skips DBUtil's optional in-memory copy of the cursor.
                Cursor cursor = DBUtil.query(database, rs, false);
                try {
                    if (cursor.moveToFirst()) {
                        // Columns are read by fixed position 0 to 14, so the query's SELECT list
                        // must keep this order.
                        long id = cursor.getLong(0);
                        long serverId = cursor.getLong(1);
                        long sensorId = cursor.getLong(2);
                        long tenantId = cursor.getLong(3);
                        long templateId = cursor.getLong(4);
                        long pageTemplateId = cursor.getLong(5);
                        long pageId = cursor.getLong(6);
                        long userId = cursor.getLong(7);
                        long eventId = cursor.getLong(8);
                        // The flag is stored as an integer; any non-zero value counts as synced.
                        boolean synced = cursor.getInt(9) != 0;
                        String creationType = cursor.getString(10);
                        CreationType creationSource = Converters.toCreationType(creationType);
                        // Columns 11 to 14 may be NULL and are checked first, so a missing value
                        // stays null instead of being read as 0 or as a date.
                        String clientUuid = cursor.isNull(11) ? null : cursor.getString(11);
                        Long clientDateRaw = cursor.isNull(12) ? null : cursor.getLong(12);
                        Date clientDate = Converters.toDate(clientDateRaw);
                        Long serverDateRaw = cursor.isNull(13) ? null : cursor.getLong(13);
                        Date serverDate = Converters.toDate(serverDateRaw);
                        Long lastSyncRaw = cursor.isNull(14) ? null : cursor.getLong(14);
                        Date lastSync = Converters.toDate(lastSyncRaw);
                        rv = new IncidentEntity(id, serverId, sensorId, tenantId, templateId, pageTemplateId, pageId, userId, eventId, synced, creationSource, clientUuid, clientDate, serverDate, lastSync);
                    }
                } finally {
                    // Closing the cursor and releasing the query both run even when mapping
                    // throws.
                    cursor.close();
                    rs.release();
                }
                return rv;
            default:
                FormDatabase formDatabase = (FormDatabase) obj;
                RoomDatabase roomDb = formDatabase.roomDb;
                // setTransactionSuccessful is reached only if the insert returns normally;
                // otherwise endTransaction rolls the insert back.
                roomDb.beginTransaction();
                Object savedRecords;
                try {
                    savedRecords = formDatabase.sensorDao.insertAndReturnIdsList((ArrayList) object);
                    roomDb.setTransactionSuccessful();
                } finally {
                    roomDb.endTransaction();
                }
                return savedRecords;
        }
    }
}
