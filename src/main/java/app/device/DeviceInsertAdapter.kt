package app.device

import converters.*
import C4.f_2
import app.monitor.activity2.ActivityMonitorDaoImpl
import app.monitor.activity2.MonitorActivityFeedEntity
import net.cylerel.app.database.AppDatabase_Impl
import v4.h_2

// Insert adapter shared by two DAOs: classId 0 writes device thing readings, any other value writes monitor activity feed rows.
internal class DeviceInsertAdapter(val owner: Any, database: AppDatabase_Impl, val classId: Int) : h_2<Any?>(database) {
    /**
     * Column order here fixes the parameter indices bound in d(), so the two must change together.
     */
    override fun b(): String {
        when (classId) {
            // nullif turns an id of 0, the entity default, into NULL so SQLite assigns a new id; a
            // nonzero id replaces the row with that id.
            0 -> return "INSERT OR REPLACE INTO `dt_device_thing_reading` (`id`,`thingId`,`readingType`,`currentValue`,`currentValueCreated`,`previousValue`,`previousValueCreated`,`updatedAt`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
            else -> return "INSERT OR REPLACE INTO `monitor_activity_feed` (`id`,`monitorId`,`periodId`,`creationType`,`weight`) VALUES (?,?,?,?,?)"
        }
    }

    override fun d(statement: f_2, value: Any?) {
        when (classId) {
            /* classId 0 (device thing readings) is built by no DAO in the build: the device thing DAO
               and its reading types are not in it.
            0 -> {
                // classId must match the value type, otherwise this cast fails at runtime.
                val entity: DTDeviceThingReadingEntity = value as DTDeviceThingReadingEntity
                statement.j1(1, entity.id)
                statement.P0(2, entity.thingId)
                // With classId 0 the owner must be DeviceThingDao_Impl, since its converters are
                // used here.
                val converters = (owner as DeviceThingDao_Impl).converters
                statement.P0(3, converters.readingTypeToString(entity.readingType))
                val _tmpCurrentValue: Double? = entity.currentValue
                // Each nullable field takes the E1 branch when null; otherwise its value is bound
                // at the same index.
                if (_tmpCurrentValue == null) {
                    statement.E1(4)
                } else {
                    statement.J(4, _tmpCurrentValue.toDouble())
                }
                // Dates are bound as the Long from dateToTimestamp; a null result leaves the
                // column null.
                val _tmpCurrentValueCreated: Long? = converters.dateToTimestamp(entity.currentValueCreated)
                if (_tmpCurrentValueCreated == null) {
                    statement.E1(5)
                } else {
                    statement.j1(5, _tmpCurrentValueCreated)
                }
                val _tmpPreviousValue: Double? = entity.previousValue
                if (_tmpPreviousValue == null) {
                    statement.E1(6)
                } else {
                    statement.J(6, _tmpPreviousValue.toDouble())
                }
                val _tmpPreviousValueCreated: Long? = converters.dateToTimestamp(entity.previousValueCreated)
                if (_tmpPreviousValueCreated == null) {
                    statement.E1(7)
                } else {
                    statement.j1(7, _tmpPreviousValueCreated)
                }
                val _tmpUpdatedAt: Long? = converters.dateToTimestamp(entity.updatedAt)
                if (_tmpUpdatedAt == null) {
                    statement.E1(8)
                } else {
                    statement.j1(8, _tmpUpdatedAt)
                }
                statement.P0(9, converters.creationTypeToString(entity.creationType))
            }
            */
            else -> {
                val entity2: MonitorActivityFeedEntity = value as MonitorActivityFeedEntity
                statement.j1(1, entity2.id)
                statement.j1(2, entity2.monitorId)
                statement.j1(3, entity2.periodId)
                // Here the owner must be ActivityMonitorDaoImpl.
                statement.P0(4, (owner as ActivityMonitorDaoImpl).converters.creationTypeToString(entity2.creationType))
                val _tmpWeight: Double? = entity2.weight
                if (_tmpWeight == null) {
                    statement.E1(5)
                } else {
                    statement.J(5, _tmpWeight.toDouble())
                }
            }
        }
    }
}
