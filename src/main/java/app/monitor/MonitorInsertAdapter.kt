package app.monitor

import C4.f_2
import app.network.api.MoshiJson
import converters.Converters
import net.cylerel.app.core.enums.configuration.monitor.MonitorWeekDay
import net.cylerel.app.database.AppDatabase_Impl
import v4.h_2
import java.util.Locale

/**
 * Binds a MonitorEntity into the statement from b(). The column order there must match the indexes
 * used in d() and the names FindMonitorByIdCallable reads.
 */
public class MonitorInsertAdapter(
	@JvmField val monitorDao: MonitorDaoImpl,
	database: AppDatabase_Impl,
) : h_2<MonitorEntity>(database) {
	override fun b(): String {
		// OR REPLACE makes a row whose key conflicts with an existing one replace it instead of
		// failing. There are 46 columns and 46 placeholders.
		return "INSERT OR REPLACE INTO `monitor` (`id`,`uuid`,`creationType`,`nodeId`,`formId`,`name`,`description`,`location`,`repeatPeriodValue`,`repeatPeriodType`,`frequencyTimeType`,`type`,`endDate`,`endTime`,`startDate`,`startTime`,`alwaysActive`,`weekDays`,`accountIds`,`sensorIds`,`minimumKpi`,`pins`,`threshold`,`notificationCriteria`,`optional`,`maxDataUsage`,`groupIds`,`userIds`,`lastActivityDate`,`monitorStatus`,`neverStop`,`nextRunDate`,`nextRunStatus`,`repeat`,`repeatFrequency`,`status`,`windows`,`statusComment`,`strategy`,`supportDynamicPeriod`,`zoneAccountIds`,`modifiedBy`,`modifiedDate`,`createdBy`,`createdDate`,`categoryIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
	}

	/**
	 * Indexes are 1-based and follow the column list in b(): 1 is id, 18 is weekDays, 46 is
	 * categoryIds. Adding a column means changing the SQL, every later index, and the reader.
	 */
	override fun d(statement: f_2, entity: MonitorEntity) {
		statement.j1(1, entity.id)
		if (entity.uuid == null) {
			statement.E1(2)
		} else {
			statement.P0(2, entity.uuid)
		}
		monitorDao.converters.also {
			statement.P0(3, Converters.fromCreationType(entity.creationType))
			statement.j1(4, entity.nodeId)
			statement.j1(5, entity.formId)
			if (entity.name == null) {
				statement.E1(6)
			} else {
				statement.P0(6, entity.name)
			}
			if (entity.description == null) {
				statement.E1(7)
			} else {
				statement.P0(7, entity.description)
			}
			if (entity.location == null) {
				statement.E1(8)
			} else {
				statement.P0(8, entity.location)
			}
			if (entity.repeatPeriodValue == null) {
				statement.E1(9)
			} else {
				statement.j1(9, entity.repeatPeriodValue)
			}
			// Enums are stored as toString() upper-cased with Locale.ROOT so they round-trip
			// through valueOf regardless of device locale. Under a Turkish default locale, "i"
			// would become a dotted "İ".
			val string = entity.repeatPeriodType.toString()
			val locale = Locale.ROOT
			statement.P0(10, string.uppercase(locale))
			statement.P0(11, entity.frequencyTimeType.toString().uppercase(locale))
			statement.P0(12, Converters.fromMonitorType(entity.type))
			// A null from Converters.fromDate takes the same branch as a null field.
			val date = Converters.fromDate(entity.endDate)
			if (date == null) {
				statement.E1(13)
			} else {
				statement.j1(13, date)
			}
			if (entity.endTime == null) {
				statement.E1(14)
			} else {
				statement.j1(14, entity.endTime)
			}
			val date2 = Converters.fromDate(entity.startDate)
			if (date2 == null) {
				statement.E1(15)
			} else {
				statement.j1(15, date2)
			}
			if (entity.startTime == null) {
				statement.E1(16)
			} else {
				statement.j1(16, entity.startTime)
			}
			// Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
			statement.j1(17, (if (entity.alwaysActive) 1 else 0).toLong())
			val lazyConverter = MoshiJson.lazyConverter
			// List fields are always written as JSON text, even when empty, so these columns never
			// take a null branch.
			statement.P0(18, MoshiJson.toJsonList(entity.weekDays, MonitorWeekDay::class.java))
			statement.P0(19, MoshiJson.toJsonList(entity.accountIds, Long::class.javaObjectType))
			statement.P0(20, MoshiJson.toJsonList(entity.sensorIds, Long::class.javaObjectType))
			if (entity.minimumKpi == null) {
				statement.E1(21)
			} else {
				statement.j1(21, entity.minimumKpi)
			}
			statement.P0(22, MoshiJson.toJsonList(entity.pins, Long::class.javaObjectType))
			if (entity.threshold == null) {
				statement.E1(23)
			} else {
				// threshold is widened to Long here, and the reader reads it back with getInt.
				statement.j1(23, entity.threshold.toLong())
			}
			statement.P0(
				24, entity.notificationCriteria.toString().uppercase(
					Locale.ROOT
				)
			)
			statement.j1(25, (if (entity.optional) 1 else 0).toLong())
			if (entity.maxDataUsage == null) {
				statement.E1(26)
			} else {
				statement.j1(26, entity.maxDataUsage)
			}
			statement.P0(27, MoshiJson.toJsonList(entity.groupIds, Long::class.javaObjectType))
			statement.P0(28, MoshiJson.toJsonList(entity.userIds, Long::class.javaObjectType))
			val date3 = Converters.fromDate(entity.lastActivityDate)
			if (date3 == null) {
				statement.E1(29)
			} else {
				statement.j1(29, date3)
			}
			statement.P0(
				30, entity.monitorStatus.toString().uppercase(
					Locale.ROOT
				)
			)
			statement.j1(31, (if (entity.neverStop) 1 else 0).toLong())
			val date4 = Converters.fromDate(entity.nextRunDate)
			if (date4 == null) {
				statement.E1(32)
			} else {
				statement.j1(32, date4)
			}
			statement.P0(
				33, entity.nextRunStatus.toString().uppercase(
					Locale.ROOT
				)
			)
			statement.P0(
				34, entity.repeat.toString().uppercase(
					Locale.ROOT
				)
			)
			if (entity.repeatFrequency == null) {
				statement.E1(35)
			} else {
				statement.j1(35, entity.repeatFrequency!!.toLong())
			}
			statement.P0(36, Converters.fromActivityStatus(entity.status))
			statement.j1(37, (if (entity.windows) 1 else 0).toLong())
			if (entity.statusComment == null) {
				statement.E1(38)
			} else {
				statement.P0(38, entity.statusComment)
			}
			statement.P0(39, Converters.fromStrategy(entity.strategy))
			statement.j1(40, (if (entity.supportDynamicPeriod) 1 else 0).toLong())
			statement.P0(41, MoshiJson.toJsonList(entity.zoneAccountIds, Long::class.javaObjectType))
			if (entity.modifiedBy == null) {
				statement.E1(42)
			} else {
				statement.P0(42, entity.modifiedBy)
			}
			val date5 = Converters.fromDate(entity.modifiedDate)
			if (date5 == null) {
				statement.E1(43)
			} else {
				statement.j1(43, date5)
			}
			if (entity.createdBy == null) {
				statement.E1(44)
			} else {
				statement.P0(44, entity.createdBy)
			}
			val date6 = Converters.fromDate(entity.createdDate)
			if (date6 == null) {
				statement.E1(45)
			} else {
				statement.j1(45, date6)
			}
			statement.P0(46, MoshiJson.toJsonList(entity.categoryIds, Long::class.javaObjectType))
		}
	}
}
