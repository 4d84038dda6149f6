/*
 * Answers monitor and sensor queries from the app's Room database. Each suspend method writes its
 * SQL, binds its arguments, creates a CancellationSignal and hands a Callable to
 * CoroutinesRoom.execute with inTransaction false. Row mapping lives in Callables that receive
 * this DAO: QueryLoaderCallable kind 0 for form periods, RowLoaderCallable kind 0 for the last
 * scan date, EntityQueryCallable for monitor periods and BeaconSensorCallable for a beacon by
 * serial. getServerSensors instead returns a Flow from CoroutinesRoom.createFlow, whose inline
 * Callable re-runs whenever Room reports a change to the sensor table.
 */
package app.database.dao2;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

import kotlin.coroutines.Continuation;

import cancel.CancellationBinder;

import app.database.dao4.StringCancellationBinder;

import converters.Converters;

import app.sensor2.SensorSummaryQueryModel;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MonitorActivityDaoImpl implements MonitorActivityDao {
  // The Callables shown here reach the database through this field rather than holding their own
  // reference.
  public final AppDatabase_Impl database;

  public MonitorActivityDaoImpl(final AppDatabase_Impl database) {
    this.database = database;
  }

  // A period stays listed only while its form's page count differs from the number of distinct
  // pages with a non-cancelled form_page_report for that monitor and period, a non-empty
  // clientDate, and a proofSensorId that is 0 or equals this sensor. Example: a three-page form
  // with two such pages reported is listed; once the third is reported, 3 equals 3 and the period
  // drops out.
  @Override
  public Object getFormPeriodsForSensor(final long sensorId,
      final Continuation $completion) {
    // pts.sensorId is matched against sensor.serverId, so sensorId here is the server-side id. The
    // INNER JOIN token_authority has no ON clause, so it acts as a cross join: no row comes back
    // unless some token_authority row holds PERMISSION_SMARTPHONE_FORMS. endDate is compared with
    // strftime('%s', 'now') * 1000, so it is expected in epoch milliseconds.
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        period.id AS periodId,\n"
            + "        period.formId AS formId,\n"
            + "        monitor.id AS monitorId,\n"
            + "        monitor.name AS monitorName,\n"
            + "        monitor.strategy AS monitorStrategy,\n"
            + "        sensor.name AS sensorName\n"
            + "        \n"
            + "        FROM monitor\n"
            + "        INNER JOIN monitor_activity_period AS period\n"
            + "        ON period.monitorId = monitor.id\n"
            + "        INNER JOIN monitor_activity_period_to_sensor AS pts\n"
            + "        ON pts.periodId = period.id\n"
            + "        INNER JOIN sensor \n"
            + "        ON pts.sensorId = sensor.serverId\n"
            + "        INNER JOIN token_authority\n"
            + "        WHERE pts.sensorId = ?\n"
            + "        AND monitor.status IS 'ACTIVE'\n"
            + "        AND monitor.type IS 'FORM_MONITOR'\n"
            + "        AND monitor.strategy IS NOT 'UNSCHEDULED' \n"
            + "        AND period.periodComplete < 100 \n"
            + "        AND period.status IS 'RUNNING'\n"
            + "        AND period.endDate >= strftime('%s', 'now') * 1000\n"
            + "        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n"
            + "        AND (\n"
            + "            SELECT COUNT(*)\n"
            + "            FROM form_page\n"
            + "            WHERE form_page.formId = period.formId\n"
            + "        ) != (\n"
            + "            SELECT COUNT(DISTINCT report.pageId)\n"
            + "            FROM form_page_report AS report\n"
            + "            WHERE report.monitorId = monitor.id\n"
            + "            AND report.periodId = period.id\n"
            + "            AND report.cancel = 0\n"
            + "            AND ((report.proofSensorId != 0 AND report.proofSensorId = ?) OR report.proofSensorId = 0)\n"
            + "            AND (report.clientDate != '' AND report.clientDate IS NOT NULL)\n"
            + "        )\n"
            + "    ";
    // The 2 matches the two placeholders, both given sensorId: the first filters pts.sensorId, the
    // second report.proofSensorId.
    final r_2 _statement = r_2.a_2.a(2, _sql);
    _statement.bindLong(1, sensorId);
    // binds the sensor id to the second placeholder and creates the cancellation signal
    final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 2, sensorId);
    // QueryLoaderCallable kind 0 reads the columns by position in the order periodId, formId,
    // monitorId, monitorName, monitorStrategy, sensorName, so reordering the SELECT means changing
    // it too.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new QueryLoaderCallable(0, this, _statement), $completion);
  }

  // Only the newest sensor_scan date for one sensor, tenant and user survives ORDER BY date DESC
  // LIMIT 1.
  @Override
  public Object getLastScanDate(final String tenantId, final long userId,
      final long sensorId, final Continuation $completion) {
    final String _sql = "\n"
            + "        SELECT date\n"
            + "        FROM sensor_scan\n"
            + "        WHERE sensorId = ?\n"
            + "        AND tenantId = ?\n"
            + "        AND userId = ?\n"
            + "        ORDER BY date DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    // The 3 matches the placeholders for sensorId, tenantId and userId, bound in that order.
    final r_2 _statement = r_2.a_2.a(3, _sql);
    _statement.bindLong(1, sensorId);
    _statement.bindString(2, tenantId);
    // binds the user id to the third placeholder and creates the cancellation signal
    final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 3, userId);
    // RowLoaderCallable kind 0 yields null when no row matches; otherwise it passes the date
    // column, or null if that column is null, to Converters.toDate.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new RowLoaderCallable(this, _statement, 0), $completion);
  }

  // Combines two sources of form work for a sensor with UNION, which also drops duplicate rows.
  // The first branch covers scheduled monitors through their latest period. The second adds
  // UNSCHEDULED monitors linked directly through monitor_to_sensor, reporting periodId 0 and the
  // monitor's own formId.
  @Override
  public Object getSensorMonitorPeriods(final long sensorId,
      final Continuation $completion) {
    // In the derived table, SQLite takes the bare columns from the row holding MAX(endDate) in
    // each monitorId group, so only a monitor's latest period is tested and an older running
    // period is ignored. The other filters, including the cross join with token_authority and the
    // page-count comparison, match getFormPeriodsForSensor, but this branch does not join sensor.
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        period.id AS periodId,\n"
            + "        monitor.id AS monitorId,\n"
            + "        monitor.name AS monitorName,\n"
            + "        monitor.strategy AS monitorStrategy,\n"
            + "        period.formId AS formId\n"
            + "        \n"
            + "        FROM monitor\n"
            + "        INNER JOIN (\n"
            + "            SELECT MAX(period.endDate) AS endDate, period.id, period.monitorId, period.periodComplete, period.status, period.formId\n"
            + "            FROM monitor_activity_period AS period\n"
            + "            GROUP BY period.monitorId\n"
            + "            ORDER BY period.endDate DESC\n"
            + "        ) AS period\n"
            + "        ON period.monitorId = monitor.id\n"
            + "        INNER JOIN monitor_activity_period_to_sensor AS pts\n"
            + "        ON pts.periodId = period.id\n"
            + "        INNER JOIN token_authority\n"
            + "        WHERE pts.sensorId = ?\n"
            + "        AND monitor.status IS 'ACTIVE'\n"
            + "        AND monitor.type IS 'FORM_MONITOR'\n"
            + "        AND monitor.strategy IS NOT 'UNSCHEDULED'\n"
            + "        AND period.periodComplete < 100 \n"
            + "        AND period.status IS 'RUNNING'\n"
            + "        AND period.endDate >= strftime('%s', 'now') * 1000\n"
            + "        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n"
            + "        AND (\n"
            + "            SELECT COUNT(*)\n"
            + "            FROM form_page\n"
            + "            WHERE form_page.formId = period.formId\n"
            + "        ) != (\n"
            + "            SELECT COUNT(DISTINCT report.pageId)\n"
            + "            FROM form_page_report AS report\n"
            + "            WHERE report.monitorId = monitor.id\n"
            + "            AND report.periodId = period.id\n"
            + "            AND report.cancel = 0\n"
            + "            AND ((report.proofSensorId != 0 AND report.proofSensorId = ?) OR report.proofSensorId = 0)\n"
            + "            AND (report.clientDate != '' AND report.clientDate IS NOT NULL)\n"
            + "        )\n"
            + "            \n"
            + "        UNION\n"
            + "            \n"
            + "        SELECT \n"
            + "        \n"
            + "        0 AS periodId,\n"
            + "        monitor.id AS monitorId,\n"
            + "        monitor.name AS monitorName,\n"
            + "        monitor.strategy AS monitorStrategy,\n"
            + "        monitor.formId AS formId\n"
            + "        \n"
            + "        FROM monitor\n"
            + "        INNER JOIN monitor_to_sensor\n"
            + "        ON monitor_to_sensor.monitorId = monitor.id\n"
            + "        INNER JOIN token_authority\n"
            + "        WHERE monitor_to_sensor.sensorId = ?\n"
            + "        AND monitor.status IS 'ACTIVE'\n"
            + "        AND monitor.type IS 'FORM_MONITOR'\n"
            + "        AND monitor.strategy IS 'UNSCHEDULED' \n"
            + "        AND monitor.monitorStatus IS 'RUNNING'\n"
            + "        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n"
            + "    ";
    // The 3 matches the placeholders pts.sensorId, report.proofSensorId and
    // monitor_to_sensor.sensorId, all given the same sensorId.
    final r_2 _statement = r_2.a_2.a(3, _sql);
    _statement.bindLong(1, sensorId);
    _statement.bindLong(2, sensorId);
    // binds the sensor id to the third placeholder and creates the cancellation signal
    final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 3, sensorId);
    // The column order here differs from getFormPeriodsForSensor, with formId last and no
    // sensorName, so these rows go to EntityQueryCallable rather than QueryLoaderCallable kind 0.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new EntityQueryCallable(this, (v4.RoomSqlQuery) _statement, 0), $completion);
  }

  // Only the stored column is upper-cased, so the argument must already be upper case: a stored
  // 'ab12' matches 'AB12' but not 'ab12'.
  @Override
  public Object getBeaconBySerialNfc(final String serialNfc,
      final Continuation $completion) {
    // location1 is renamed to location, and the eighteen columns are listed in the order
    // BeaconSensorCallable reads by position.
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        id,\n"
            + "        uuid,\n"
            + "        serverId,\n"
            + "        name,\n"
            + "        description,\n"
            + "        location1 AS location,\n"
            + "        filePath,\n"
            + "        type,\n"
            + "        latitude,\n"
            + "        longitude,\n"
            + "        mapFloorId,\n"
            + "        serialNfc,\n"
            + "        majorBeaconId,\n"
            + "        minorBeaconId,\n"
            + "        beaconUuid,\n"
            + "        maximumScanDistance,\n"
            + "        status,\n"
            + "        onSiteAccessPoint\n"
            + "        \n"
            + "        FROM sensor\n"
            + "        WHERE status IS 'ACTIVE'\n"
            + "        AND type IS 'BEACON'\n"
            + "        AND UPPER(serialNfc) = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    // The 1 matches the single placeholder, which receives serialNfc.
    final r_2 _statement = r_2.a_2.a(1, _sql);
    // binds the serial to the first placeholder and creates the cancellation signal
    final CancellationSignal _cancellationSignal = StringCancellationBinder.bindAndCreateSignal(_statement, 1, serialNfc);
    // BeaconSensorCallable returns null when no active beacon has that serial.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new BeaconSensorCallable(this, _statement), $completion);
  }

  // Unlike the other methods this takes no Continuation; the query runs when the Flow is collected
  // and again after each change Room reports on the sensor table.
  @Override
  public Flow<List<SensorSummaryQueryModel>> getServerSensors() {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        id,\n"
            + "        uuid,\n"
            + "        serverId,\n"
            + "        name,\n"
            + "        description,\n"
            + "        location1 AS location,\n"
            + "        filePath,\n"
            + "        type,\n"
            + "        latitude,\n"
            + "        longitude,\n"
            + "        mapFloorId,\n"
            + "        serialNfc,\n"
            + "        majorBeaconId,\n"
            + "        minorBeaconId,\n"
            + "        beaconUuid,\n"
            + "        maximumScanDistance,\n"
            + "        status,\n"
            + "        onSiteAccessPoint\n"
            + "        \n"
            + "        FROM sensor\n"
            + "        WHERE status IS 'ACTIVE'\n"
            + "        AND type IS 'BEACON'\n"
            + "        AND sensor.creationType IS 'SERVER'\n"
            + "    ";
    // No placeholders, so nothing is bound; every re-run of the Callable below reuses this same
    // statement.
    final r_2 _statement = r_2.a_2.a(0, _sql);
    // Only writes to the tables in this array trigger a re-query.
    return CoroutinesRoom.createFlow(database, false, new String[]{"sensor"}, new Callable<List<SensorSummaryQueryModel>>() {
      @Override
      public List<SensorSummaryQueryModel> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
        try {
          // Sized from getCount; an empty result gives an empty list, not null.
          final List<SensorSummaryQueryModel> _result = new ArrayList<SensorSummaryQueryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Positions 0 to 17 follow the SELECT list above, the same layout BeaconSensorCallable
            // reads.
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(1);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(2);
            final String _tmpName;
            if (_cursor.isNull(3)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(3);
            }
            final String _tmpDescription;
            if (_cursor.isNull(4)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(4);
            }
            final String _tmpLocation;
            if (_cursor.isNull(5)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(5);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(6)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(6);
            }
            final SensorType _tmpType;
            _tmpType = Converters.toSensorType(_cursor.getString(7));
            final Double _tmpLatitude;
            if (_cursor.isNull(8)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(8);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(9)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(9);
            }
            final Long _tmpMapFloorId;
            if (_cursor.isNull(10)) {
              _tmpMapFloorId = null;
            } else {
              _tmpMapFloorId = _cursor.getLong(10);
            }
            final String _tmpSerialNfc;
            if (_cursor.isNull(11)) {
              _tmpSerialNfc = null;
            } else {
              _tmpSerialNfc = _cursor.getString(11);
            }
            final Integer _tmpMajorBeaconId;
            if (_cursor.isNull(12)) {
              _tmpMajorBeaconId = null;
            } else {
              _tmpMajorBeaconId = _cursor.getInt(12);
            }
            final Integer _tmpMinorBeaconId;
            if (_cursor.isNull(13)) {
              _tmpMinorBeaconId = null;
            } else {
              _tmpMinorBeaconId = _cursor.getInt(13);
            }
            final String _tmpBeaconUuid;
            if (_cursor.isNull(14)) {
              _tmpBeaconUuid = null;
            } else {
              _tmpBeaconUuid = _cursor.getString(14);
            }
            final Float _tmpMaximumScanDistance;
            if (_cursor.isNull(15)) {
              _tmpMaximumScanDistance = null;
            } else {
              _tmpMaximumScanDistance = _cursor.getFloat(15);
            }
            final ActivityStatus _tmpStatus;
            _tmpStatus = Converters.toActivityStatus(_cursor.getString(16));
            final boolean _tmpOnSiteAccessPoint;
            final int _tmp;
            _tmp = _cursor.getInt(17);
            // onSiteAccessPoint is stored as an integer; any nonzero value reads as true.
            _tmpOnSiteAccessPoint = _tmp != 0;
            // uuid is passed sixth, after location, following the constructor's parameter order
            // rather than the column order.
            final SensorSummaryQueryModel _item = new SensorSummaryQueryModel(_tmpId, _tmpServerId, _tmpName, _tmpDescription, _tmpLocation, _tmpUuid, _tmpFilePath, _tmpType, _tmpLatitude, _tmpLongitude, _tmpMapFloorId, _tmpSerialNfc, _tmpMajorBeaconId, _tmpMinorBeaconId, _tmpBeaconUuid, _tmpMaximumScanDistance, _tmpStatus, _tmpOnSiteAccessPoint);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the statement must stay usable for the next
          // re-query.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the Callable is garbage-collected, after which no re-query can use the
        // statement.
        _statement.release();
      }
    });
  }
}
