/*
 * Stores and reads device_state rows through Room. insert wraps a kind 0 QueryCallable and hands
 * it to CoroutinesRoom.execute, which runs the insert adapter inside a transaction and yields the
 * id that insertAndReturnId returns. getDeviceState runs a blocking SELECT on the caller's thread
 * and maps at most one row into a DeviceStateEntity. Both use the database given to the
 * constructor, and the insert adapter keeps a reference back to this DAO so its bind step can
 * reach the converters field.
 */
package app.database.dao5;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import java.util.Date;

import converters.Converters;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;
import kotlin.coroutines.Continuation;

public final class DeviceStateDaoImpl implements DeviceStateDao {
    public final AppDatabase_Impl database;
    /**
     * Built with type 0, which selects the device_state INSERT OR REPLACE statement, so writing a
     * row that conflicts with an existing one replaces that row instead of failing.
     */
    public final DeviceStateTagInsertAdapter insertAdapter;
    /**
     * Read by the insert adapter's bind step, though the date conversions themselves are called
     * statically.
     */
    public final Converters converters = new Converters();

    public DeviceStateDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        // Passing this lets the adapter cast its dao field back to DeviceStateDaoImpl, and type 0
        // picks the device_state SQL and binding.
        this.insertAdapter = new DeviceStateTagInsertAdapter(this, appDatabase_Impl, 0);
    }

    @Override
    public final Object insert(DeviceStateEntity deviceStateEntity, Continuation continuation) {
        // The true flag asks Room to run the callable in a transaction context; the Object
        // returned is either the row id or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new QueryCallable(0, this, deviceStateEntity), continuation);
    }

    @Override
    public final DeviceStateEntity getDeviceState(String tenantId, long userId) {
        // The 2 matches the two placeholders bound below, tenantId at position 1 and userId at
        // position 2, and LIMIT 1 means at most one row comes back.
        r_2 query = r_2.a_2.a(2, "\n        SELECT * \n        FROM device_state\n        WHERE tenantId = ?\n        AND userId = ?\n        LIMIT 1\n    ");
        query.bindString(1, tenantId);
        query.bindLong(2, userId);
        // Room rejects this blocking read if the current thread is inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);
        try {
            // Columns are looked up by name, so a missing column throws at once instead of reading
            // the wrong position.
            int tenantIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int serverUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serverUrl");
            int deviceManufacturerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceManufacturer");
            int deviceModelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceModel");
            int osVersionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "osVersion");
            int osCodenameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "osCodename");
            int appVersionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "appVersion");
            int bluetoothAdapterEnabledIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bluetoothAdapterEnabled");
            int nfcAdapterEnabledIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nfcAdapterEnabled");
            int gpsAdapterEnabledIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gpsAdapterEnabled");
            int uploadDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uploadDate");
            // Stays null when no row matches, so callers get null rather than an exception for an
            // unknown tenant and user.
            DeviceStateEntity deviceStateEntity = null;
            if (cursor.moveToFirst()) {
                String storedTenantId = cursor.getString(tenantIdIndex);
                long storedUserId = cursor.getLong(userIdIndex);
                String serverUrl = cursor.getString(serverUrlIndex);
                String deviceManufacturer = cursor.getString(deviceManufacturerIndex);
                String deviceModel = cursor.getString(deviceModelIndex);
                String osVersion = cursor.getString(osVersionIndex);
                String osCodename = cursor.getString(osCodenameIndex);
                String appVersion = cursor.getString(appVersionIndex);
                // Booleans are stored as integers: 0 reads as false and any other value, for
                // example 1 or 2, as true.
                boolean bluetoothAdapterEnabled = cursor.getInt(bluetoothAdapterEnabledIndex) != 0;
                boolean nfcAdapterEnabled = cursor.getInt(nfcAdapterEnabledIndex) != 0;
                boolean gpsAdapterEnabled = cursor.getInt(gpsAdapterEnabledIndex) != 0;
                // isNull is checked before getLong so a NULL column becomes a null Long rather
                // than a number.
                Long uploadDate = cursor.isNull(uploadDateIndex) ? null : Long.valueOf(cursor.getLong(uploadDateIndex));
                Date date = Converters.fromTimestamp(uploadDate);
                // If the converter yields no Date, the row is rejected with IllegalStateException
                // instead of building an entity without an upload date.
                if (date != null) {
                    deviceStateEntity = new DeviceStateEntity(storedTenantId, storedUserId, serverUrl, deviceManufacturer, deviceModel, osVersion, osCodename, appVersion, bluetoothAdapterEnabled, nfcAdapterEnabled, gpsAdapterEnabled, date);
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            return deviceStateEntity;
        } finally {
            // Runs on every path, including the throw above, so the cursor is closed and the query
            // released even when mapping fails.
            cursor.close();
            query.release();
        }
    }
}
