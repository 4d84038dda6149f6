/*
 * Dispatches on the integer kind to run one of six branches and returns that branch's result as
 * Any?. Kinds 0, 2 and 3 and the default branch read rows from a prepared statement through a
 * DAO's database, kind 1 inserts a RecordEntity, and kind 4 builds a map of package and version
 * details. The caller must pair each kind with the target and argument types its branch casts to,
 * or call() throws ClassCastException. Kind 0 rebuilds a MonitorEntity from the same column names
 * that MonitorInsertAdapter writes.
 */
package app.monitor

import app.network.api.MoshiJson
import com.google.android.gms.measurement.internal.G0_2
import com.google.android.gms.measurement.internal.O0_2
import com.google.android.gms.measurement.internal.Y3_2
import converters.Converters
import flag.FlagDaoImpl
import idlist.IdListDaoImpl
import listconverters.LongListConverter
import namedid.NamedIdDaoImpl
import namedid.NamedIdRow
import net.cylerel.app.core.enums.configuration.monitor.MonitorNextRunStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorNotificationCriteria
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeatPeriodType
import net.cylerel.app.core.enums.configuration.monitor.MonitorTimeType
import net.cylerel.app.core.enums.configuration.monitor.MonitorWeekDay
import record.RecordDaoImpl
import record.RecordEntity
import v4.r_2
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Runs one of several queries, chosen by [kind]; [target] and [argument]
 * hold what that query works on.
 */
public class FindMonitorByIdCallable(
	@JvmField val kind: Int,
	@JvmField val target: Any?,
	@JvmField val argument: Any?,
) : Callable<Any?> {

	/**
	 * Fixes kind at 4 and stores the package name as target and the service as argument, the
	 * reverse of the parameter order, because branch 4 casts target to String and argument to
	 * G0_2.
	 */
	constructor(service: G0_2, packageName: String) : this(4, packageName, service)

	override fun call(): Any? {
		// Any kind outside 0 to 4, negative values included, falls through to the else branch and
		// is read as a flag query.
		return when (kind) {
			0 -> {
				val database = (target as MonitorDaoImpl).database
				val statement = argument as r_2
				val cursor = z4.b_2.b(database, statement, false)
				try {
					// These names must match the column list in
					// MonitorInsertAdapter.createQuery(). All 46 positions are looked up before
					// any row is read, so the lookups happen even when the query returns no row.
					val iColumnIndexOrThrow = z4.a_2.b(cursor, "id")
					val iColumnIndexOrThrow2 = z4.a_2.b(cursor, "uuid")
					val iColumnIndexOrThrow3 = z4.a_2.b(cursor, "creationType")
					val iColumnIndexOrThrow4 = z4.a_2.b(cursor, "nodeId")
					val iColumnIndexOrThrow5 = z4.a_2.b(cursor, "formId")
					val iColumnIndexOrThrow6 = z4.a_2.b(cursor, "name")
					val iColumnIndexOrThrow7 = z4.a_2.b(cursor, "description")
					val iColumnIndexOrThrow8 = z4.a_2.b(cursor, "location")
					val iColumnIndexOrThrow9 = z4.a_2.b(cursor, "repeatPeriodValue")
					val iColumnIndexOrThrow10 = z4.a_2.b(cursor, "repeatPeriodType")
					val iColumnIndexOrThrow11 = z4.a_2.b(cursor, "frequencyTimeType")
					val iColumnIndexOrThrow12 = z4.a_2.b(cursor, "type")
					val iColumnIndexOrThrow13 = z4.a_2.b(cursor, "endDate")
					val iColumnIndexOrThrow14 = z4.a_2.b(cursor, "endTime")
					val iColumnIndexOrThrow15 = z4.a_2.b(cursor, "startDate")
					val iColumnIndexOrThrow16 = z4.a_2.b(cursor, "startTime")
					val iColumnIndexOrThrow17 = z4.a_2.b(cursor, "alwaysActive")
					val iColumnIndexOrThrow18 = z4.a_2.b(cursor, "weekDays")
					val iColumnIndexOrThrow19 = z4.a_2.b(cursor, "accountIds")
					val iColumnIndexOrThrow20 = z4.a_2.b(cursor, "sensorIds")
					val iColumnIndexOrThrow21 = z4.a_2.b(cursor, "minimumKpi")
					val iColumnIndexOrThrow22 = z4.a_2.b(cursor, "pins")
					val iColumnIndexOrThrow23 = z4.a_2.b(cursor, "threshold")
					val iColumnIndexOrThrow24 = z4.a_2.b(cursor, "notificationCriteria")
					val iColumnIndexOrThrow25 = z4.a_2.b(cursor, "optional")
					val iColumnIndexOrThrow26 = z4.a_2.b(cursor, "maxDataUsage")
					val iColumnIndexOrThrow27 = z4.a_2.b(cursor, "groupIds")
					val iColumnIndexOrThrow28 = z4.a_2.b(cursor, "userIds")
					val iColumnIndexOrThrow29 = z4.a_2.b(cursor, "lastActivityDate")
					val iColumnIndexOrThrow30 = z4.a_2.b(cursor, "monitorStatus")
					val iColumnIndexOrThrow31 = z4.a_2.b(cursor, "neverStop")
					val iColumnIndexOrThrow32 = z4.a_2.b(cursor, "nextRunDate")
					val iColumnIndexOrThrow33 = z4.a_2.b(cursor, "nextRunStatus")
					val iColumnIndexOrThrow34 = z4.a_2.b(cursor, "repeat")
					val iColumnIndexOrThrow35 = z4.a_2.b(cursor, "repeatFrequency")
					val iColumnIndexOrThrow36 = z4.a_2.b(cursor, "status")
					val iColumnIndexOrThrow37 = z4.a_2.b(cursor, "windows")
					val iColumnIndexOrThrow38 = z4.a_2.b(cursor, "statusComment")
					val iColumnIndexOrThrow39 = z4.a_2.b(cursor, "strategy")
					val iColumnIndexOrThrow40 = z4.a_2.b(cursor, "supportDynamicPeriod")
					val iColumnIndexOrThrow41 = z4.a_2.b(cursor, "zoneAccountIds")
					val iColumnIndexOrThrow42 = z4.a_2.b(cursor, "modifiedBy")
					val iColumnIndexOrThrow43 = z4.a_2.b(cursor, "modifiedDate")
					val iColumnIndexOrThrow44 = z4.a_2.b(cursor, "createdBy")
					val iColumnIndexOrThrow45 = z4.a_2.b(cursor, "createdDate")
					val iColumnIndexOrThrow46 = z4.a_2.b(cursor, "categoryIds")
					// Only the first row is used, so any extra rows from the statement are
					// ignored.
					var monitorEntity: MonitorEntity?
					if (cursor.moveToFirst()) {
						// Nullable columns are checked with isNull before they are read. Enum
						// columns are uppercased with Locale.ROOT and passed to valueOf, which
						// throws IllegalArgumentException for text that matches no constant.
						// Integer flags map any nonzero value to true, so 1 gives true and 0 gives
						// false.
						monitorEntity = MonitorEntity(
							id = cursor.getLong(iColumnIndexOrThrow),
							uuid = if (cursor.isNull(iColumnIndexOrThrow2)) null else cursor.getString(
								iColumnIndexOrThrow2
							),
							creationType = Converters.toCreationType(cursor.getString(iColumnIndexOrThrow3)),
							nodeId = cursor.getLong(iColumnIndexOrThrow4),
							formId = cursor.getLong(iColumnIndexOrThrow5),
							name = if (cursor.isNull(iColumnIndexOrThrow6)) null else cursor.getString(
								iColumnIndexOrThrow6
							),
							description = if (cursor.isNull(iColumnIndexOrThrow7)) null else cursor.getString(
								iColumnIndexOrThrow7
							),
							location = if (cursor.isNull(iColumnIndexOrThrow8)) null else cursor.getString(
								iColumnIndexOrThrow8
							),
							repeatPeriodValue = if (cursor.isNull(iColumnIndexOrThrow9)) null else cursor.getLong(
								iColumnIndexOrThrow9
							),
							repeatPeriodType = MonitorRepeatPeriodType.valueOf(
								cursor.getString(
									iColumnIndexOrThrow10
								).uppercase(
									Locale.ROOT
								)
							),
							frequencyTimeType = MonitorTimeType.valueOf(
								cursor.getString(
									iColumnIndexOrThrow11
								).uppercase(
									Locale.ROOT
								)
							),
							type = Converters.toMonitorType(cursor.getString(iColumnIndexOrThrow12)),
							endDate = Converters.toDate(if (cursor.isNull(iColumnIndexOrThrow13)) null else cursor.getLong(iColumnIndexOrThrow13)),
							endTime = if (cursor.isNull(iColumnIndexOrThrow14)) null else cursor.getLong(
								iColumnIndexOrThrow14
							),
							startDate = Converters.toDate(if (cursor.isNull(iColumnIndexOrThrow15)) null else cursor.getLong(iColumnIndexOrThrow15)),
							startTime = if (cursor.isNull(iColumnIndexOrThrow16)) null else cursor.getLong(
								iColumnIndexOrThrow16
							),
							alwaysActive = cursor.getInt(iColumnIndexOrThrow17) != 0,
							weekDays = cursor.getString(iColumnIndexOrThrow18)
								?.let {
									// A NULL weekDays column becomes an empty list, but a non-null
									// value that fromJsonList turns into null throws
									// IllegalStateException. The ID-list columns below have no
									// such fallback and throw whenever LongListConverter returns
									// null.
									MoshiJson.fromJsonList(
										MonitorWeekDay::class.java,
										it
									) ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<net.cylerel.app.core.enums.configuration.monitor.MonitorWeekDay>', but it was NULL.")
								} ?: emptyList(),
							accountIds = LongListConverter.fromString(cursor.getString(iColumnIndexOrThrow19))
								?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL."),
							sensorIds = LongListConverter.fromString(cursor.getString(iColumnIndexOrThrow20))
								?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL."),
							minimumKpi = if (cursor.isNull(iColumnIndexOrThrow21)) null else cursor.getLong(
								iColumnIndexOrThrow21
							),
							pins = LongListConverter.fromString(cursor.getString(iColumnIndexOrThrow22))
								?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL."),
							threshold = if (cursor.isNull(iColumnIndexOrThrow23)) null else cursor.getInt(
								iColumnIndexOrThrow23
							),
							notificationCriteria = MonitorNotificationCriteria.valueOf(
								cursor.getString(
									iColumnIndexOrThrow24
								).uppercase(
									Locale.ROOT
								)
							),
							optional = cursor.getInt(iColumnIndexOrThrow25) != 0,
							maxDataUsage = if (cursor.isNull(iColumnIndexOrThrow26)) null else cursor.getLong(
								iColumnIndexOrThrow26
							),
							groupIds = LongListConverter.fromString(cursor.getString(iColumnIndexOrThrow27))
								?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL."),
							userIds = LongListConverter.fromString(cursor.getString(iColumnIndexOrThrow28))
								?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL."),
							lastActivityDate = Converters.toDate(if (cursor.isNull(iColumnIndexOrThrow29)) null else cursor.getLong(iColumnIndexOrThrow29)),
							monitorStatus = Converters.toMonitorStatus(cursor.getString(iColumnIndexOrThrow30)),
							neverStop = cursor.getInt(iColumnIndexOrThrow31) != 0,
							nextRunDate = Converters.toDate(if (cursor.isNull(iColumnIndexOrThrow32)) null else cursor.getLong(iColumnIndexOrThrow32)),
							nextRunStatus = MonitorNextRunStatus.valueOf(
								cursor.getString(
									iColumnIndexOrThrow33
								).uppercase(
									Locale.ROOT
								)
							),
							repeat = Converters.toMonitorRepeat(cursor.getString(iColumnIndexOrThrow34)),
							repeatFrequency = if (cursor.isNull(iColumnIndexOrThrow35)) null else cursor.getInt(
								iColumnIndexOrThrow35
							),
							status = Converters.toActivityStatus(cursor.getString(iColumnIndexOrThrow36)),
							windows = cursor.getInt(iColumnIndexOrThrow37) != 0,
							statusComment = if (cursor.isNull(iColumnIndexOrThrow38)) null else cursor.getString(
								iColumnIndexOrThrow38
							),
							strategy = Converters.toStrategy(cursor.getString(iColumnIndexOrThrow39)),
							supportDynamicPeriod = cursor.getInt(iColumnIndexOrThrow40) != 0,
							zoneAccountIds = LongListConverter.fromString(cursor.getString(iColumnIndexOrThrow41))
								?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL."),
							modifiedBy = if (cursor.isNull(iColumnIndexOrThrow42)) null else cursor.getString(
								iColumnIndexOrThrow42
							),
							modifiedDate = Converters.toDate(if (cursor.isNull(iColumnIndexOrThrow43)) null else cursor.getLong(iColumnIndexOrThrow43)),
							createdBy = if (cursor.isNull(iColumnIndexOrThrow44)) null else cursor.getString(
								iColumnIndexOrThrow44
							),
							createdDate = Converters.toDate(if (cursor.isNull(iColumnIndexOrThrow45)) null else cursor.getLong(iColumnIndexOrThrow45)),
							categoryIds = LongListConverter.fromString(cursor.getString(iColumnIndexOrThrow46))
								?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.")
						)
					} else {
						// An empty cursor makes moveToFirst false, so the branch returns null
						// rather than throwing.
						monitorEntity = null
					}
					monitorEntity
				} finally {
					// Runs on every path, including when a conversion above throws. The cursor is
					// closed first and m() is called on the statement after it, the same order as
					// in the other cursor branches.
					cursor.close()
					statement.m()
				}
			}
			1 -> {
				val dao = target as RecordDaoImpl
				val database = dao.database
				// c() runs before the insert, p() runs only after f() returns without throwing,
				// and j() runs in finally on every path. An exception from f() therefore reaches
				// j() without p() having run.
				database.c()
				try {
					// The value f() returns for the entity becomes the result of this branch. A
					// non-RecordEntity argument throws ClassCastException after c() has run, and
					// j() still runs.
					val id = dao.insertionAdapter.f(argument as RecordEntity)
					database.p()
					id
				} finally {
					database.j()
				}
			}
			2 -> {
				val database = (target as IdListDaoImpl).database
				val statement = argument as r_2
				val cursor = z4.b_2.b(database, statement, false)
				try {
					// The list is pre-sized from cursor.count so it need not grow while rows are
					// appended. An empty result yields an empty list, never null.
					val list = ArrayList<Long>(cursor.count)
					while (cursor.moveToNext()) {
						// Only column 0 of each row is read, so the statement's first selected
						// column must hold the Long values.
						list.add(cursor.getLong(0))
					}
					list
				} finally {
					cursor.close()
					statement.m()
				}
			}
			3 -> {
				val database = (target as NamedIdDaoImpl).database
				val statement = argument as r_2
				val cursor = z4.b_2.b(database, statement, false)
				try {
					val list = ArrayList<NamedIdRow>(cursor.count)
					while (cursor.moveToNext()) {
						val id = cursor.getLong(0)
						// Column 0 must be the id and column 1 the name. A NULL name is kept as
						// null and is not read as a string.
						val name = if (cursor.isNull(1)) null else cursor.getString(1)
						// NamedIdRow takes the name first and the id second, the reverse of the
						// column order.
						list.add(NamedIdRow(name, id))
					}
					list
				} finally {
					cursor.close()
					statement.m()
				}
			}
			4 -> {
				// Collects the app and SDK version details for the given package.
				val service = argument as G0_2
				val store = service.b.c
				Y3_2.L(store)
				val packageName = target as String
				// When d0 returns null, the map ends up with only platform, package_name and
				// gmp_version.
				val appInfo = store.d0(packageName)
				val map = HashMap<String, Any>()
				map["platform"] = "android"
				map["package_name"] = packageName
				(service.a as O0_2).w.n()
				// A fixed literal that is not read from the service or from the package.
				map["gmp_version"] = 119002L
				if (appInfo != null) {
					val appVersion = appInfo.e()
					// app_version is left out when e() returns null, while app_version_int and
					// dynamite_version are put whenever appInfo exists. A result can therefore
					// hold five of the six keys.
					if (appVersion != null) {
						map["app_version"] = appVersion
					}
					map["app_version_int"] = appInfo.S()
					map["dynamite_version"] = appInfo.T()
				}
				map
			}
			else -> {
				val database = (target as FlagDaoImpl).database
				val statement = argument as r_2
				val cursor = z4.b_2.b(database, statement, false)
				try {
					// True only when the first row's column 0 is nonzero, so 1 gives true. An
					// empty result gives false rather than null.
					if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
				} finally {
					cursor.close()
					statement.m()
				}
			}
		}
	}
}
