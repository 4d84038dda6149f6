package app.device

import converters.*
import androidx.sqlite.db.SupportSQLiteStatement
import app.monitor.activity2.ActivityMonitorDaoImpl
import app.monitor.activity2.MonitorActivityFeedEntity
import net.cylerel.app.database.AppDatabase_Impl
import v4.h_2

// Insert adapter shared by two DAOs: classId 0 writes device thing readings, any other value writes monitor activity feed rows.
internal class DeviceInsertAdapter(val owner: Any, database: AppDatabase_Impl, val classId: Int) : h_2<Any?>(database) {
    /**
     * Column order here fixes the parameter indices bound in bind(), so the two must change together.
     */
    override fun createQuery(): String {
        when (classId) {
            // nullif turns an id of 0, the entity default, into NULL so SQLite assigns a new id; a
            // nonzero id replaces the row with that id.
            0 -> return "INSERT OR REPLACE INTO `dt_device_thing_reading` (`id`,`thingId`,`readingType`,`currentValue`,`currentValueCreated`,`previousValue`,`previousValueCreated`,`updatedAt`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
            else -> return "INSERT OR REPLACE INTO `monitor_activity_feed` (`id`,`monitorId`,`periodId`,`creationType`,`weight`) VALUES (?,?,?,?,?)"
        }
    }

    override fun bind(statement: SupportSQLiteStatement, value: Any?) {
        when (classId) {
            /* classId 0 (device thing readings) is built by no DAO in the build: the device thing DAO
               and its reading types are not in it.
            0 -> {
                // classId must match the value type, otherwise this cast fails at runtime.
                val entity: DTDeviceThingReadingEntity = value as DTDeviceThingReadingEntity
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.thingId)
                // With classId 0 the owner must be DeviceThingDao_Impl, since its converters are
                // used here.
                val converters = (owner as DeviceThingDao_Impl).converters
                statement.bindString(3, converters.readingTypeToString(entity.readingType))
                val _tmpCurrentValue: Double? = entity.currentValue
                // Each nullable field takes the bindNull branch when null; otherwise its value is bound
                // at the same index.
                if (_tmpCurrentValue == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, _tmpCurrentValue.toDouble())
                }
                // Dates are bound as the Long from dateToTimestamp; a null result leaves the
                // column null.
                val _tmpCurrentValueCreated: Long? = converters.dateToTimestamp(entity.currentValueCreated)
                if (_tmpCurrentValueCreated == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpCurrentValueCreated)
                }
                val _tmpPreviousValue: Double? = entity.previousValue
                if (_tmpPreviousValue == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(6, _tmpPreviousValue.toDouble())
                }
                val _tmpPreviousValueCreated: Long? = converters.dateToTimestamp(entity.previousValueCreated)
                if (_tmpPreviousValueCreated == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpPreviousValueCreated)
                }
                val _tmpUpdatedAt: Long? = converters.dateToTimestamp(entity.updatedAt)
                if (_tmpUpdatedAt == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpUpdatedAt)
                }
                statement.bindString(9, converters.creationTypeToString(entity.creationType))
            }
            */
            else -> {
                val entity2: MonitorActivityFeedEntity = value as MonitorActivityFeedEntity
                statement.bindLong(1, entity2.id)
                statement.bindLong(2, entity2.monitorId)
                statement.bindLong(3, entity2.periodId)
                // Here the owner must be ActivityMonitorDaoImpl.
                statement.bindString(4, (owner as ActivityMonitorDaoImpl).converters.creationTypeToString(entity2.creationType))
                val _tmpWeight: Double? = entity2.weight
                if (_tmpWeight == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, _tmpWeight.toDouble())
                }
            }
        }
    }
}
