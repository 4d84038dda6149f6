/*
 * Implements the map queries on a Room database. Each method builds either a read statement or a
 * callable that carries its arguments, and hands it to CoroutinesRoom.execute, which runs it on
 * Room's executors and resumes $completion with the result. Methods that pass true run their
 * callable inside a transaction. Methods that pass false also supply a CancellationSignal, so
 * cancelling the coroutine can stop the query. The adapters and statements are built once in the
 * constructor and shared by every call, and callables such as DaoCallable reach back into these
 * fields.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;

import listconverters.LongListConverter;

import querysupport.CancellationBinder;

import converters.Converters;


import kotlin.coroutines.Continuation;

import v4.RoomSqlQuery;
import v4.RoomSqlQuery.QueryFactory;



import android.os.CancellationSignal;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

public final class MapDaoImpl implements MapQueryDao {
  public final AppDatabase_Impl database;

  public final Converters converters = new Converters();

  public final LongListConverter rowAdapter = new LongListConverter(2);

  public final MapConfigInsertionAdapter insertAdapter;

  public final MapFloorInsertionAdapter updateAdapter;

  /**
   * Holds the MapLayerReferenceInsertionAdapter. DaoCallable case 0 calls its
   * insertAndReturnIdsList inside a transaction, and that is where insertAll gets its list of ids.
   */
  public final MapLayerReferenceInsertionAdapter deleteAdapter;

  public final DeleteStatement upsertAdapter;

  public final DeleteMapLayerReferenceStatement clearAdapter;

  public final UpdateFloorLastUsedDateStatement resetAdapter;

  /** The config insert adapter under the name RemoteOperationCallable reads. */
  public final MapConfigInsertionAdapter mapConfigAdapter;

  public MapDaoImpl(final AppDatabase_Impl __db) {
    this.database = __db;
    this.insertAdapter = new MapConfigInsertionAdapter(this, __db);
    this.updateAdapter = new MapFloorInsertionAdapter(this, __db);
    this.deleteAdapter = new MapLayerReferenceInsertionAdapter(this, __db);
    this.upsertAdapter = new DeleteStatement(__db, 0);
    this.clearAdapter = new DeleteMapLayerReferenceStatement(__db);
    this.resetAdapter = new UpdateFloorLastUsedDateStatement(__db);
    // Points at the same adapter object as insertAdapter, so this assignment has to come after
    // insertAdapter is set. Both fields then refer to one instance.
    this.mapConfigAdapter = this.insertAdapter;
  }

  @java.lang.Override
  public Object insertAll(final List references, final Continuation $completion) {
    // Case 0 sends the list to deleteAdapter's insert. Passing true makes execute wrap the
    // callable in a transaction, and DaoCallable also begins and ends one itself, so the whole
    // list commits or rolls back together.
    final DaoCallable _cancellationBinder = new DaoCallable(0, this, references);
    return CoroutinesRoom.execute(database, true, _cancellationBinder, $completion);
  }

  @java.lang.Override
  public Object findIdsByNames(final String mapUrl, final String layerReference,
      final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // The placeholders take layerReference first and mapUrl second, the reverse of the parameter
    // order, so the binds below follow the SQL and not the signature. DISTINCT returns each
    // layerId once.
    final RoomSqlQuery sql = QueryFactory.a(2, "SELECT DISTINCT layerId FROM map_layer_to_map_layer_reference WHERE layerReference = ? AND mapUrl = ?");
    int _argIndex = 1;
    sql.bindString(_argIndex, layerReference);
    _argIndex = 2;
    sql.bindString(_argIndex, mapUrl);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final ContentItemQueryCallable _callable = new ContentItemQueryCallable(0, this, sql);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  @java.lang.Override
  public Object countMatching(final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // Takes no arguments and lists every ACTIVE map config, sorted by name. The first argument to
    // QueryFactory.a matches the count of ? placeholders, which is zero here.
    final RoomSqlQuery _statement = QueryFactory.a(0, "SELECT * FROM map_config WHERE status IS 'ACTIVE' ORDER BY name");
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final MapConfigListCallable _callable = new MapConfigListCallable(this, _statement, 0);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  @java.lang.Override
  public Object deleteById(final long mapConfigId,
      final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // Reads the floors of one map config, highest floorNumber first. The single placeholder is
    // passed only to bindAndCreateSignal, whose returned signal execute uses to cancel the read.
    final RoomSqlQuery _statement = QueryFactory.a(1, "SELECT * FROM map_floor WHERE mapConfigId = ? ORDER BY floorNumber DESC");
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, _argIndex, mapConfigId);
    final MapFloorListCallable _callable = new MapFloorListCallable(this, _statement, 0);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  @java.lang.Override
  public Object insertItem(final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // Picks the id of the floor with the newest lastUsedDate. Floors with a NULL date are
    // excluded, and LIMIT 1 leaves at most one row, or none when every date is NULL.
    final RoomSqlQuery _statement = QueryFactory.a(0, "SELECT id FROM map_floor WHERE lastUsedDate IS NOT NULL ORDER BY lastUsedDate DESC LIMIT 1");
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final MapQueryCallable _callable = new MapQueryCallable(0, this, _statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  @java.lang.Override
  public Object updateFloor(final MapFloorEntity floor, final Continuation $completion) {
    final MapFloorUpsertCallable _cancellationBinder = new MapFloorUpsertCallable(0, this, floor);
    return CoroutinesRoom.execute(database, true, _cancellationBinder, $completion);
  }

  @java.lang.Override
  public Object updateLastUsed(final long floorId, final Date now,
      final Continuation $completion) {
    // The callable receives now before floorId, the reverse of the parameter order, and runs
    // inside a transaction.
    final UpdateDateCallable _cancellationBinder = new UpdateDateCallable(this, now, floorId);
    return CoroutinesRoom.execute(database, true, _cancellationBinder, $completion);
  }

  @java.lang.Override
  public Object getLastUsedById(final long floorId, final Continuation $completion) {
    final LongArgCountCallable _cancellationBinder = new LongArgCountCallable(this, floorId);
    return CoroutinesRoom.execute(database, true, _cancellationBinder, $completion);
  }

  @java.lang.Override
  public Object deleteByName(final String name, final Continuation $completion) {
    final MultiQueryCallable _cancellationBinder = new MultiQueryCallable(0, this, name);
    return CoroutinesRoom.execute(database, true, _cancellationBinder, $completion);
  }

  @java.lang.Override
  public Object updateMapConfig(final MapConfigEntity config, final Continuation $completion) {
    final RemoteOperationCallable _cancellationBinder = new RemoteOperationCallable(0, this, config);
    return CoroutinesRoom.execute(database, true, _cancellationBinder, $completion);
  }
}
