/*
 * Implements the monitor DAO over one Room database. The constructor builds the insert adapters
 * and shared delete statements once, and each DAO method wraps a query or callable and hands it to
 * CoroutinesRoom.execute, which suspends the caller's Continuation until the work finishes. Every
 * method but findById asks for a transaction, and findById alone adds a cancellation signal. The
 * shown callables read the statement fields back from this object, so the constructor must finish
 * before any method runs.
 */
package app.monitor;

import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;
import cancel.CancellationBinder;
import converters.Converters;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;
import v4.r_2;

import java.util.ArrayList;
import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

public final class MonitorDaoImpl implements MonitorDao {
    /**
     * One Converters instance that the monitor inserters reach through this DAO when they bind
     * creation types.
     */
    public final Converters converters = new Converters();
    public final AppDatabase_Impl database;
    public final MonitorAccountDeleteStatement deleteMonitorAccountStatement;
    public final MonitorDeleteStatement deleteMonitorStatement;
    public final MonitorSensorDeleteStatement deleteMonitorSensorStatement;
    public final MonitorZoneAccountDeleteStatement deleteMonitorZoneAccountStatement;
    public final MonitorAccountInserter monitorAccountInserter;
    public final MonitorInsertAdapter monitorInsertAdapter;
    public final MonitorSensorAssignmentInserter monitorSensorAssignmentInserter;
    public final MonitorSensorInserter monitorSensorInserter;
    public final MultiEntityInserter monitorZoneAccountInserter;

    public MonitorDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        super();
        this.database = appDatabase_Impl;
        this.monitorInsertAdapter = new MonitorInsertAdapter(this, appDatabase_Impl);
        this.monitorSensorAssignmentInserter = new MonitorSensorAssignmentInserter(this, appDatabase_Impl);
        this.monitorSensorInserter = new MonitorSensorInserter(this, appDatabase_Impl);
        this.monitorAccountInserter = new MonitorAccountInserter(this, appDatabase_Impl);
        // Type 0 makes MultiEntityInserter write monitor_to_zone_account rows and cast its owner
        // to this class.
        this.monitorZoneAccountInserter = new MultiEntityInserter(this, appDatabase_Impl, 0);
        // Type 0 picks the monitor query in each statement class; any other type would give the
        // unrelated DELETE or UPDATE from their default branches.
        this.deleteMonitorStatement = new MonitorDeleteStatement(appDatabase_Impl, 0);
        this.deleteMonitorSensorStatement = new MonitorSensorDeleteStatement(appDatabase_Impl, 0);
        this.deleteMonitorAccountStatement = new MonitorAccountDeleteStatement(appDatabase_Impl, 0);
        this.deleteMonitorZoneAccountStatement = new MonitorZoneAccountDeleteStatement(appDatabase_Impl, 0);
    }

    @Override
    public final Object findById(long id, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 acquire = r_2.a_2.a(1, "\n        SELECT * FROM monitor\n        WHERE monitor.id = ?\n        LIMIT 1\n    ");
        // The helper receives the query, slot 1 and the id, and returns the CancellationSignal
        // handed to execute below.
        CancellationSignal cancellationSignal = CancellationBinder.bindLongAndCreateSignal(acquire, 1, id);
        MonitorLoader monitorLoader = new MonitorLoader(0, this, acquire);
        // false means no transaction for this single-row read; the loader gets the same query
        // object that the id was bound into.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, monitorLoader, continuation);
    }

    @Override
    public final Object loadDetails(long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteMonitorCallable(this, id), continuation);
    }

    @Override
    public final Object deleteItems(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new IncidentQueryTask(0, this, list), continuation);
    }

    @Override
    public final Object deleteById(long id, Continuation continuation) {
        // Runs the monitor_to_zone_account delete for this monitorId and yields its deleted-row
        // count.
        return CoroutinesRoom.execute(this.database, true, new DeleteMonitorZoneAccountsCallable(this, id), continuation);
    }

    @Override
    public final Object insertItems(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ActivityTypeQueryTask(0, this, list), continuation);
    }

    @Override
    public final Object updateById(long id, Continuation continuation) {
        // QueryIdCallable type 0 deletes the monitor's monitor_to_sensor rows and yields the
        // count.
        return CoroutinesRoom.execute(this.database, true, new QueryIdCallable(this, 0, id), continuation);
    }

    @Override
    public final Object insertRecord(MonitorEntity monitorEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ActivityQueryTask(0, this, monitorEntity), continuation);
    }

    @Override
    public final Object updateItems(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ActivityScanTask(0, this, list), continuation);
    }

    @Override
    public final Object upsertItems(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new PriorityQueryTask(0, this, list), continuation);
    }

    @Override
    public final Object countById(long id, Continuation continuation) {
        // The callable deletes the monitor's monitor_to_account rows and returns how many it
        // removed, e.g. 2 for two linked accounts.
        return CoroutinesRoom.execute(this.database, true, new DeleteMonitorAccountsCallable(this, id), continuation);
    }
}
