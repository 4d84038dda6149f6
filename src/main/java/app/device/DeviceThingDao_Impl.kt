/*
 * Implements DeviceThingDao over AppDatabase_Impl for the dt_device_thing table and its
 * dt_device_thing_reading rows. The writes (insert, update, deleteAll) each wrap their argument
 * and this DAO in a task object and pass it with the database to CoroutinesRoom.e. The two
 * observable reads bind one argument, wrap the row mapping in a Callable, and return the Flow that
 * CoroutinesRoom.c builds from the database, the tables read and that Callable.
 * getReadingsForThing instead pairs its query with a CancellationSignal for CoroutinesRoom.d. Both
 * row mappers read the same 22 columns by name and build DeviceThingEntity positionally, so they
 * must change together.
 */
package app.device

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import converters.Converters
import dao.DaoEntityCallable
import dao.DaoInsertionAdapter
import kotlinx.coroutines.flow.Flow
import listconverters.LongListConverter
import maintenance.DeleteAllThingsCallable
import model.DeviceName
import model.DeviceStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.database.AppDatabase_Impl
import queries.DaoQueryCallable
import signals.QuerySignals
import tasks.DaoWriteCallable
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Every query, task and adapter below works against the one database passed in here. The
 * class-wide suppression covers the unchecked cast of the generic result to
 * List<DeviceThingReadingEntity> in getReadingsForThing.
 */
@Suppress("UNCHECKED_CAST")
class DeviceThingDao_Impl(
  @JvmField val database: AppDatabase_Impl,
) : DeviceThingDao {
  /**
   * One Converters instance per DAO, exposed as a plain public JVM field.
   */
  @JvmField val converters: Converters = Converters()

  @JvmField val insertionAdapter: DaoInsertionAdapter = DaoInsertionAdapter(this, database, 1)

  /**
   * Built the same way as insertionAdapter, with 0 in place of 1 as its integer argument.
   */
  @JvmField val deletionAdapter: DeviceThingDaoAdapter = DeviceThingDaoAdapter(this, database, 0)

  /**
   * Built from the database alone, without a reference to this DAO.
   */
  @JvmField val clearStatement: DeviceThingClearStatement = DeviceThingClearStatement(database)

  /**
   * Wraps the entity, this DAO and the integer 3 in a DaoEntityCallable and suspends in
   * CoroutinesRoom.e. What the 3 selects is decided inside DaoEntityCallable.
   */
  public override suspend fun insert(thing: DeviceThingEntity) {
    val _callable = DaoEntityCallable(3, this, thing)
    CoroutinesRoom.e(database, _callable)
  }

  /**
   * Works like insert, but takes a DeviceThingReadingEntity rather than a DeviceThingEntity and
   * uses DaoWriteCallable with the integer 1.
   */
  public override suspend fun update(reading: DeviceThingReadingEntity) {
    val _callable = DaoWriteCallable(1, this, reading)
    CoroutinesRoom.e(database, _callable)
  }

  /**
   * Emits the row with the given id, or null when no row has it. trimMargin drops the leading and
   * trailing blank lines and the bars; the remaining whitespace does not change the query. LIMIT 1
   * matches the single moveToFirst below, so at most one row is mapped.
   */
  public override fun findById(id: String): Flow<DeviceThingEntity?> {
    val _sql: String = """
        |
        |        SELECT * 
        |        FROM dt_device_thing 
        |        WHERE id = ?
        |        LIMIT 1
        |    
        """.trimMargin("|")
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    // SQLite bind indexes start at 1, and index 1 is the single ? in the WHERE clause.
    _statement.bindString(_argIndex, id)
    // Lists each table the query reads, which here is only dt_device_thing.
    val _tables: Array<String> = arrayOf("dt_device_thing")
    // Maps at most one row. The callable captures _statement, so each time it runs it re-runs the
    // same bound id.
    val _callable: Callable<DeviceThingEntity?> = object : Callable<DeviceThingEntity?> {
      override fun call(): DeviceThingEntity? {
        val _cursor: Cursor = DBUtil.query(database, _statement, false)
        try {
          // Column positions are looked up by name on each call, so the table's column order does
          // not matter. A missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException before any row is read.
          val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfSchemaEntityId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "schemaId")
          val _columnIndexOfTenantId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId")
          val _columnIndexOfKind: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "kind")
          val _columnIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
          val _columnIndexOfSensorId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId")
          val _columnIndexOfKitLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "kitLabel")
          val _columnIndexOfProductNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productNumber")
          val _columnIndexOfLatitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude")
          val _columnIndexOfLongitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude")
          val _columnIndexOfMapFloorId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mapFloorId")
          val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfCreationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "creationType")
          val _columnIndexOfThresholdLine1TotalInValueMax: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "thresholdLine1TotalInValueMax")
          val _columnIndexOfThresholdLine1TotalOutValueMax: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "thresholdLine1TotalOutValueMax")
          val _columnIndexOfOccupancyMin: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "occupancyMin")
          val _columnIndexOfOccupancyMax: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "occupancyMax")
          val _columnIndexOfMultisensor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "multisensor")
          val _columnIndexOfLastValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastValues")
          val _columnIndexOfMainRecords: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mainRecords")
          // A val assigned on both branches: the mapped entity when the cursor has a first row, or
          // null otherwise, for example when no row has this id.
          val _result: DeviceThingEntity?
          if (_cursor.moveToFirst()) {
            // id, schemaId, tenantId and kind are read without an isNull check, unlike the
            // nullable columns that follow. The schemaId column lands in _tmpSchemaEntityId.
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpSchemaEntityId: String
            _tmpSchemaEntityId = _cursor.getString(_columnIndexOfSchemaEntityId)
            val _tmpTenantId: String
            _tmpTenantId = _cursor.getString(_columnIndexOfTenantId)
            val _tmpKind: String
            _tmpKind = _cursor.getString(_columnIndexOfKind)
            // Nullable text columns check isNull first, so a SQL NULL becomes Kotlin null rather
            // than going through getString.
            val _tmpName: String?
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName)
            }
            // Enum columns are matched upper-cased; a NULL value is looked up as the empty name
            val _tmp: String?
            _tmp = _cursor.getString(_columnIndexOfType)
            val _tmpType: DeviceName
            _tmpType = DeviceName.valueOf(_tmp?.uppercase(Locale.ROOT) ?: "")
            val _tmpDescription: String?
            if (_cursor.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_columnIndexOfDescription)
            }
            val _tmpSensorId: String?
            if (_cursor.isNull(_columnIndexOfSensorId)) {
              _tmpSensorId = null
            } else {
              _tmpSensorId = _cursor.getString(_columnIndexOfSensorId)
            }
            val _tmpKitLabel: String?
            if (_cursor.isNull(_columnIndexOfKitLabel)) {
              _tmpKitLabel = null
            } else {
              _tmpKitLabel = _cursor.getString(_columnIndexOfKitLabel)
            }
            val _tmpProductNumber: String?
            if (_cursor.isNull(_columnIndexOfProductNumber)) {
              _tmpProductNumber = null
            } else {
              _tmpProductNumber = _cursor.getString(_columnIndexOfProductNumber)
            }
            // Latitude and longitude are read as Double and mapFloorId as Long. Each stays null
            // when its column is NULL.
            val _tmpLatitude: Double?
            if (_cursor.isNull(_columnIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(_columnIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_columnIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_columnIndexOfLongitude)
            }
            val _tmpMapFloorId: Long?
            if (_cursor.isNull(_columnIndexOfMapFloorId)) {
              _tmpMapFloorId = null
            } else {
              _tmpMapFloorId = _cursor.getLong(_columnIndexOfMapFloorId)
            }
            val _tmp_1: String?
            _tmp_1 = _cursor.getString(_columnIndexOfStatus)
            val _tmpStatus: DeviceStatus
            _tmpStatus = DeviceStatus.valueOf(_tmp_1?.uppercase(Locale.ROOT) ?: "")
            // creationType goes through Converters.toCreationType rather than valueOf, so how its
            // text maps to a constant is decided in that converter.
            val _tmpCreationType: CreationType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_columnIndexOfCreationType)
            _tmpCreationType = Converters.toCreationType(_tmp_2)
            // The threshold and occupancy columns become Int?, and NULL is kept as null rather
            // than turned into 0.
            val _tmpThresholdLine1TotalInValueMax: Int?
            if (_cursor.isNull(_columnIndexOfThresholdLine1TotalInValueMax)) {
              _tmpThresholdLine1TotalInValueMax = null
            } else {
              _tmpThresholdLine1TotalInValueMax = _cursor.getInt(_columnIndexOfThresholdLine1TotalInValueMax)
            }
            val _tmpThresholdLine1TotalOutValueMax: Int?
            if (_cursor.isNull(_columnIndexOfThresholdLine1TotalOutValueMax)) {
              _tmpThresholdLine1TotalOutValueMax = null
            } else {
              _tmpThresholdLine1TotalOutValueMax = _cursor.getInt(_columnIndexOfThresholdLine1TotalOutValueMax)
            }
            val _tmpOccupancyMin: Int?
            if (_cursor.isNull(_columnIndexOfOccupancyMin)) {
              _tmpOccupancyMin = null
            } else {
              _tmpOccupancyMin = _cursor.getInt(_columnIndexOfOccupancyMin)
            }
            val _tmpOccupancyMax: Int?
            if (_cursor.isNull(_columnIndexOfOccupancyMax)) {
              _tmpOccupancyMax = null
            } else {
              _tmpOccupancyMax = _cursor.getInt(_columnIndexOfOccupancyMax)
            }
            // multisensor is stored as an integer. NULL stays null, 0 maps to false, and any other
            // value, such as 1 or 2, maps to true.
            val _tmpMultisensor: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_columnIndexOfMultisensor)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_columnIndexOfMultisensor)
            }
            _tmpMultisensor = _tmp_3?.let { it != 0 }
            // List columns are stored as text. parseList is handed null for a NULL column, so how
            // a missing list is represented is decided there.
            val _tmpLastValues: List<Long>
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfLastValues)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfLastValues)
            }
            _tmpLastValues = LongListConverter.parseList(_tmp_4)
            val _tmpMainRecords: List<Long>
            val _tmp_5: String?
            if (_cursor.isNull(_columnIndexOfMainRecords)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_columnIndexOfMainRecords)
            }
            _tmpMainRecords = LongListConverter.parseList(_tmp_5)
            // The constructor arguments are positional and follow the order of the column lookups
            // above. Adding or moving a field means changing this call and its twin in
            // searchByName.
            _result =
                DeviceThingEntity(_tmpId,_tmpSchemaEntityId,_tmpTenantId,_tmpKind,_tmpName,_tmpType,_tmpDescription,_tmpSensorId,_tmpKitLabel,_tmpProductNumber,_tmpLatitude,_tmpLongitude,_tmpMapFloorId,_tmpStatus,_tmpCreationType,_tmpThresholdLine1TotalInValueMax,_tmpThresholdLine1TotalOutValueMax,_tmpOccupancyMin,_tmpOccupancyMax,_tmpMultisensor,_tmpLastValues,_tmpMainRecords)
          } else {
            _result = null
          }
          // Returning inside try still runs the finally block, so the cursor is closed both on
          // success and when a column conversion throws.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The shared statement is released only when the garbage collector finalizes this callable,
      // because every call() reuses the same bound statement and cannot release it after running.
      fun finalize() {
        _statement.release()
      }
    }
    // The Flow is built from the database, the table names and the callable, and the callable
    // keeps the statement until it is finalized.
    return CoroutinesRoom.c(database, _tables, _callable)
  }

  /**
   * Emits the things whose name contains the given text and that have at least one reading, with
   * the highest status rank first.
   */
  public override fun searchByName(name: String): Flow<List<DeviceThingEntity>> {
    // EXISTS keeps only things that have a reading row, and its LIMIT 1 stops at the first such
    // row. The pattern is '%' || ? || '%', so 'ab' becomes '%ab%' and matches a name like 'Lab 2',
    // since SQLite LIKE ignores ASCII case by default. A row with a NULL name never matches,
    // because lower(NULL) is NULL. The argument is not escaped, so a % or _ in it acts as a
    // wildcard.
    val _sql: String = "\n" +
        "        SELECT * \n" +
        "        FROM dt_device_thing \n" +
        "        WHERE EXISTS (\n" +
        "            SELECT 1 \n" +
        "            FROM dt_device_thing_reading \n" +
        "            WHERE dt_device_thing.id = dt_device_thing_reading.thingId\n" +
        "            LIMIT 1\n" +
        "        )\n" +
        "        AND lower(name) LIKE '%' || ? || '%'\n" +
        "        ORDER BY CASE \n" +
        "           WHEN status = 'OUT_OF_RANGE_MAX' THEN 4\n" +
        "           WHEN status = 'OUT_OF_RANGE_MIN' THEN 3\n" +
        "           WHEN status = 'IN_RANGE' THEN 2\n" +
        "           WHEN status = 'NORMAL' THEN 1\n" +
        "           ELSE 0\n" +
        "        END DESC\n" +
        "    "
    // In the ORDER BY, OUT_OF_RANGE_MAX ranks 4, OUT_OF_RANGE_MIN 3, IN_RANGE 2, NORMAL 1 and any
    // other status 0, sorted descending. Rows with equal rank have no defined order among
    // themselves.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    // Bound at index 1, the only placeholder, which sits inside the LIKE pattern.
    _statement.bindString(_argIndex, name)
    // Both tables are listed because the query reads dt_device_thing_reading inside EXISTS as well
    // as dt_device_thing.
    val _tables: Array<String> = arrayOf("dt_device_thing", "dt_device_thing_reading")
    val _callable: Callable<List<DeviceThingEntity>> = object : Callable<List<DeviceThingEntity>> {
      override fun call(): List<DeviceThingEntity> {
        val _cursor: Cursor = DBUtil.query(database, _statement, false)
        try {
          val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfSchemaEntityId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "schemaId")
          val _columnIndexOfTenantId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId")
          val _columnIndexOfKind: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "kind")
          val _columnIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
          val _columnIndexOfSensorId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId")
          val _columnIndexOfKitLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "kitLabel")
          val _columnIndexOfProductNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productNumber")
          val _columnIndexOfLatitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude")
          val _columnIndexOfLongitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude")
          val _columnIndexOfMapFloorId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mapFloorId")
          val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfCreationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "creationType")
          val _columnIndexOfThresholdLine1TotalInValueMax: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "thresholdLine1TotalInValueMax")
          val _columnIndexOfThresholdLine1TotalOutValueMax: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "thresholdLine1TotalOutValueMax")
          val _columnIndexOfOccupancyMin: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "occupancyMin")
          val _columnIndexOfOccupancyMax: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "occupancyMax")
          val _columnIndexOfMultisensor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "multisensor")
          val _columnIndexOfLastValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastValues")
          val _columnIndexOfMainRecords: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mainRecords")
          // Presized to the cursor's row count. The cursor starts before the first row, so the
          // moveToNext loop visits each row once, and a search with no matches returns an empty
          // list, never null.
          val _result: MutableList<DeviceThingEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DeviceThingEntity
            // The per-column mapping below is the same as in findById, applied to every row
            // instead of only the first.
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpSchemaEntityId: String
            _tmpSchemaEntityId = _cursor.getString(_columnIndexOfSchemaEntityId)
            val _tmpTenantId: String
            _tmpTenantId = _cursor.getString(_columnIndexOfTenantId)
            val _tmpKind: String
            _tmpKind = _cursor.getString(_columnIndexOfKind)
            val _tmpName: String?
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName)
            }
            // Enum columns are matched upper-cased; a NULL value is looked up as the empty name
            val _tmp: String?
            _tmp = _cursor.getString(_columnIndexOfType)
            val _tmpType: DeviceName
            _tmpType = DeviceName.valueOf(_tmp?.uppercase(Locale.ROOT) ?: "")
            val _tmpDescription: String?
            if (_cursor.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_columnIndexOfDescription)
            }
            val _tmpSensorId: String?
            if (_cursor.isNull(_columnIndexOfSensorId)) {
              _tmpSensorId = null
            } else {
              _tmpSensorId = _cursor.getString(_columnIndexOfSensorId)
            }
            val _tmpKitLabel: String?
            if (_cursor.isNull(_columnIndexOfKitLabel)) {
              _tmpKitLabel = null
            } else {
              _tmpKitLabel = _cursor.getString(_columnIndexOfKitLabel)
            }
            val _tmpProductNumber: String?
            if (_cursor.isNull(_columnIndexOfProductNumber)) {
              _tmpProductNumber = null
            } else {
              _tmpProductNumber = _cursor.getString(_columnIndexOfProductNumber)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(_columnIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(_columnIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_columnIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_columnIndexOfLongitude)
            }
            val _tmpMapFloorId: Long?
            if (_cursor.isNull(_columnIndexOfMapFloorId)) {
              _tmpMapFloorId = null
            } else {
              _tmpMapFloorId = _cursor.getLong(_columnIndexOfMapFloorId)
            }
            val _tmp_1: String?
            _tmp_1 = _cursor.getString(_columnIndexOfStatus)
            val _tmpStatus: DeviceStatus
            _tmpStatus = DeviceStatus.valueOf(_tmp_1?.uppercase(Locale.ROOT) ?: "")
            val _tmpCreationType: CreationType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_columnIndexOfCreationType)
            _tmpCreationType = Converters.toCreationType(_tmp_2)
            val _tmpThresholdLine1TotalInValueMax: Int?
            if (_cursor.isNull(_columnIndexOfThresholdLine1TotalInValueMax)) {
              _tmpThresholdLine1TotalInValueMax = null
            } else {
              _tmpThresholdLine1TotalInValueMax = _cursor.getInt(_columnIndexOfThresholdLine1TotalInValueMax)
            }
            val _tmpThresholdLine1TotalOutValueMax: Int?
            if (_cursor.isNull(_columnIndexOfThresholdLine1TotalOutValueMax)) {
              _tmpThresholdLine1TotalOutValueMax = null
            } else {
              _tmpThresholdLine1TotalOutValueMax = _cursor.getInt(_columnIndexOfThresholdLine1TotalOutValueMax)
            }
            val _tmpOccupancyMin: Int?
            if (_cursor.isNull(_columnIndexOfOccupancyMin)) {
              _tmpOccupancyMin = null
            } else {
              _tmpOccupancyMin = _cursor.getInt(_columnIndexOfOccupancyMin)
            }
            val _tmpOccupancyMax: Int?
            if (_cursor.isNull(_columnIndexOfOccupancyMax)) {
              _tmpOccupancyMax = null
            } else {
              _tmpOccupancyMax = _cursor.getInt(_columnIndexOfOccupancyMax)
            }
            val _tmpMultisensor: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_columnIndexOfMultisensor)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_columnIndexOfMultisensor)
            }
            _tmpMultisensor = _tmp_3?.let { it != 0 }
            val _tmpLastValues: List<Long>
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfLastValues)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfLastValues)
            }
            _tmpLastValues = LongListConverter.parseList(_tmp_4)
            val _tmpMainRecords: List<Long>
            val _tmp_5: String?
            if (_cursor.isNull(_columnIndexOfMainRecords)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_columnIndexOfMainRecords)
            }
            _tmpMainRecords = LongListConverter.parseList(_tmp_5)
            // Uses the same positional order as the findById mapper. Both calls must stay in step
            // with the DeviceThingEntity constructor.
            _item =
                DeviceThingEntity(_tmpId,_tmpSchemaEntityId,_tmpTenantId,_tmpKind,_tmpName,_tmpType,_tmpDescription,_tmpSensorId,_tmpKitLabel,_tmpProductNumber,_tmpLatitude,_tmpLongitude,_tmpMapFloorId,_tmpStatus,_tmpCreationType,_tmpThresholdLine1TotalInValueMax,_tmpThresholdLine1TotalOutValueMax,_tmpOccupancyMin,_tmpOccupancyMax,_tmpMultisensor,_tmpLastValues,_tmpMainRecords)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As in findById, the statement is released only when this callable is finalized.
      fun finalize() {
        _statement.release()
      }
    }
    return CoroutinesRoom.c(database, _tables, _callable)
  }

  /**
   * Returns the reading rows for one thing a single time, as a list rather than a Flow. IS NOT
   * drops rows whose readingType equals 'NONE' but keeps rows where it is NULL, because NULL IS
   * NOT 'NONE' is true.
   */
  public override suspend fun getReadingsForThing(thingId: String): List<DeviceThingReadingEntity> {
    val _sql: String = "\n" +
        "        SELECT * \n" +
        "        FROM dt_device_thing_reading\n" +
        "        WHERE thingId = ?\n" +
        "        AND readingType IS NOT 'NONE'\n" +
        "    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    // thingId is handed with index 1, the single placeholder, to
    // QuerySignals.bindStringAndCreateSignal. That call returns the CancellationSignal passed on
    // below.
    val _cancellationSignal: CancellationSignal =
        QuerySignals.bindStringAndCreateSignal(_statement, 1, thingId)
    // Row mapping happens in DaoQueryCallable, which is given the integer 2, this DAO and the
    // statement.
    val _callable = DaoQueryCallable(2, this, _statement)
    // The cast checks only that the result is a List. Because generics are erased, element types
    // are checked only where the elements are used.
    return CoroutinesRoom.d(database, _cancellationSignal, _callable) as List<DeviceThingReadingEntity>
  }

  /**
   * Wraps this DAO and the integer 1 in a DeleteAllThingsCallable and suspends in
   * CoroutinesRoom.e. Which rows are cleared is decided in that callable.
   */
  public override suspend fun deleteAll() {
    val _callable = DeleteAllThingsCallable(this, 1)
    CoroutinesRoom.e(database, _callable)
  }
}
