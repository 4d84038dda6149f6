/*
 * Writes a MonitorEntity into one row of the monitor table. createQuery() supplies an INSERT OR
 * REPLACE with 46 columns and 46 placeholders, and bind() fills each placeholder by position from
 * the entity. Nullable fields are bound as SQL NULL, booleans as 1 or 0, dates through
 * Converters.fromDate, several enums as uppercase text and lists as JSON text from MoshiJson. Kind
 * 0 of FindMonitorByIdCallable reads these columns back by name, so the stored types here and the
 * conversions there have to agree.
 */
package app.monitor

import androidx.sqlite.db.SupportSQLiteStatement
import app.network.api.MoshiJson
import converters.Converters
import net.cylerel.app.core.enums.configuration.monitor.MonitorWeekDay
import net.cylerel.app.database.AppDatabase_Impl
import v4.h_2
import java.util.Locale

/**
 * Binds a MonitorEntity into the statement from createQuery(). The column order there must match the indexes
 * used in bind() and the names FindMonitorByIdCallable reads.
 */
public class MonitorInsertAdapter(
	@JvmField val monitorDao: MonitorDaoImpl,
	database: AppDatabase_Impl,
) : h_2<MonitorEntity>(database) {
	/**
	 * With OR REPLACE, SQLite deletes a row that conflicts on a primary key or unique constraint
	 * and inserts this one, so a conflicting row is replaced instead of the insert failing.
	 */
	override fun createQuery(): String {
		return "INSERT OR REPLACE INTO `monitor` (`id`,`uuid`,`creationType`,`nodeId`,`formId`,`name`,`description`,`location`,`repeatPeriodValue`,`repeatPeriodType`,`frequencyTimeType`,`type`,`endDate`,`endTime`,`startDate`,`startTime`,`alwaysActive`,`weekDays`,`accountIds`,`sensorIds`,`minimumKpi`,`pins`,`threshold`,`notificationCriteria`,`optional`,`maxDataUsage`,`groupIds`,`userIds`,`lastActivityDate`,`monitorStatus`,`neverStop`,`nextRunDate`,`nextRunStatus`,`repeat`,`repeatFrequency`,`status`,`windows`,`statusComment`,`strategy`,`supportDynamicPeriod`,`zoneAccountIds`,`modifiedBy`,`modifiedDate`,`createdBy`,`createdDate`,`categoryIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
	}

	/**
	 * Indexes are 1-based and follow the column list in createQuery(): 1 is id, 18 is weekDays, 46 is
	 * categoryIds. Adding a column means changing the SQL, every later index, and the reader.
	 */
	override fun bind(statement: SupportSQLiteStatement, entity: MonitorEntity) {
		// id is bound as a plain Long with no null branch, unlike uuid below.
		statement.bindLong(1, entity.id)
		if (entity.uuid == null) {
			statement.bindNull(2)
		} else {
			statement.bindString(2, entity.uuid)
		}
		monitorDao.converters.also {
			statement.bindString(3, Converters.fromCreationType(entity.creationType))
			statement.bindLong(4, entity.nodeId)
			statement.bindLong(5, entity.formId)
			if (entity.name == null) {
				statement.bindNull(6)
			} else {
				statement.bindString(6, entity.name)
			}
			if (entity.description == null) {
				statement.bindNull(7)
			} else {
				statement.bindString(7, entity.description)
			}
			if (entity.location == null) {
				statement.bindNull(8)
			} else {
				statement.bindString(8, entity.location)
			}
			if (entity.repeatPeriodValue == null) {
				statement.bindNull(9)
			} else {
				statement.bindLong(9, entity.repeatPeriodValue)
			}
			val string = entity.repeatPeriodType.toString()
			val locale = Locale.ROOT
			// Locale.ROOT keeps the uppercase mapping independent of the device locale. Under a
			// Turkish locale, a lowercase i would become a dotted capital İ and would no longer
			// match the text the reader uppercases for valueOf.
			statement.bindString(10, string.uppercase(locale))
			statement.bindString(11, entity.frequencyTimeType.toString().uppercase(locale))
			statement.bindString(12, Converters.fromMonitorType(entity.type))
			// When fromDate returns null, column 13 is stored as NULL, and the reader's isNull
			// check passes null back to Converters.toDate.
			val date = Converters.fromDate(entity.endDate)
			if (date == null) {
				statement.bindNull(13)
			} else {
				statement.bindLong(13, date)
			}
			if (entity.endTime == null) {
				statement.bindNull(14)
			} else {
				statement.bindLong(14, entity.endTime)
			}
			val date2 = Converters.fromDate(entity.startDate)
			if (date2 == null) {
				statement.bindNull(15)
			} else {
				statement.bindLong(15, date2)
			}
			if (entity.startTime == null) {
				statement.bindNull(16)
			} else {
				statement.bindLong(16, entity.startTime)
			}
			// Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
			statement.bindLong(17, (if (entity.alwaysActive) 1 else 0).toLong())
			val lazyConverter = MoshiJson.lazyConverter
			// List fields are always bound as JSON strings from toJsonList and are never bound as
			// NULL.
			statement.bindString(18, MoshiJson.toJsonList(entity.weekDays, MonitorWeekDay::class.java))
			statement.bindString(19, MoshiJson.toJsonList(entity.accountIds, Long::class.javaObjectType))
			statement.bindString(20, MoshiJson.toJsonList(entity.sensorIds, Long::class.javaObjectType))
			if (entity.minimumKpi == null) {
				statement.bindNull(21)
			} else {
				statement.bindLong(21, entity.minimumKpi)
			}
			statement.bindString(22, MoshiJson.toJsonList(entity.pins, Long::class.javaObjectType))
			if (entity.threshold == null) {
				statement.bindNull(23)
			} else {
				// threshold is an Int widened to Long for binding, and the reader takes it back
				// with getInt.
				statement.bindLong(23, entity.threshold.toLong())
			}
			statement.bindString(
				24, entity.notificationCriteria.toString().uppercase(
					Locale.ROOT
				)
			)
			statement.bindLong(25, (if (entity.optional) 1 else 0).toLong())
			if (entity.maxDataUsage == null) {
				statement.bindNull(26)
			} else {
				statement.bindLong(26, entity.maxDataUsage)
			}
			statement.bindString(27, MoshiJson.toJsonList(entity.groupIds, Long::class.javaObjectType))
			statement.bindString(28, MoshiJson.toJsonList(entity.userIds, Long::class.javaObjectType))
			val date3 = Converters.fromDate(entity.lastActivityDate)
			if (date3 == null) {
				statement.bindNull(29)
			} else {
				statement.bindLong(29, date3)
			}
			statement.bindString(
				30, entity.monitorStatus.toString().uppercase(
					Locale.ROOT
				)
			)
			statement.bindLong(31, (if (entity.neverStop) 1 else 0).toLong())
			val date4 = Converters.fromDate(entity.nextRunDate)
			if (date4 == null) {
				statement.bindNull(32)
			} else {
				statement.bindLong(32, date4)
			}
			statement.bindString(
				33, entity.nextRunStatus.toString().uppercase(
					Locale.ROOT
				)
			)
			statement.bindString(
				34, entity.repeat.toString().uppercase(
					Locale.ROOT
				)
			)
			if (entity.repeatFrequency == null) {
				statement.bindNull(35)
			} else {
				statement.bindLong(35, entity.repeatFrequency!!.toLong())
			}
			statement.bindString(36, Converters.fromActivityStatus(entity.status))
			statement.bindLong(37, (if (entity.windows) 1 else 0).toLong())
			if (entity.statusComment == null) {
				statement.bindNull(38)
			} else {
				statement.bindString(38, entity.statusComment)
			}
			statement.bindString(39, Converters.fromStrategy(entity.strategy))
			statement.bindLong(40, (if (entity.supportDynamicPeriod) 1 else 0).toLong())
			statement.bindString(41, MoshiJson.toJsonList(entity.zoneAccountIds, Long::class.javaObjectType))
			if (entity.modifiedBy == null) {
				statement.bindNull(42)
			} else {
				statement.bindString(42, entity.modifiedBy)
			}
			val date5 = Converters.fromDate(entity.modifiedDate)
			if (date5 == null) {
				statement.bindNull(43)
			} else {
				statement.bindLong(43, date5)
			}
			if (entity.createdBy == null) {
				statement.bindNull(44)
			} else {
				statement.bindString(44, entity.createdBy)
			}
			val date6 = Converters.fromDate(entity.createdDate)
			if (date6 == null) {
				statement.bindNull(45)
			} else {
				statement.bindLong(45, date6)
			}
			// Index 46 is the last placeholder, so any new column goes after it in both the SQL
			// and this method.
			statement.bindString(46, MoshiJson.toJsonList(entity.categoryIds, Long::class.javaObjectType))
		}
	}
}
