/*
 * Converts MonitorApiModel to and from JSON objects with Moshi by mapping each of 47 fixed JSON
 * names to one property. The constructor resolves one delegate adapter per distinct property type
 * from the given Moshi, and fromJson and toJson route every property through those fields.
 * fromJson matches names by their index in options and records which properties appeared in two
 * bit masks. If every property appeared it calls the primary constructor directly; otherwise it
 * calls a cached, reflectively found defaults constructor so absent properties keep the model's
 * defaults. The options order, the when branch numbers, the mask bits and the constructor
 * parameter order must stay aligned.
 */
package net.cylerel.app.core.network.model.configuration.monitor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorNextRunStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorNotificationCriteria
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeatPeriodType
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorTimeType
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.enums.configuration.monitor.MonitorWeekDay
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Every delegate is looked up once, when this adapter is built, so a type the given Moshi cannot
 * handle fails here rather than on the first parse.
 */
class MonitorApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonitorApiModel>() {
  /**
   * Each name's index is the value selectName returns and the branch taken in fromJson. Indexes 0
   * to 31 map to bits 0 to 31 of mask0 and indexes 32 to 46 map to bits 0 to 14 of mask1. A new
   * name therefore goes at the end, with a matching branch, mask bit, constructor parameter and
   * toJson entry.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nodeId", "formId",
      "name", "uuid", "description", "location", "repeatPeriodValue", "repeatPeriodType",
      "frequencyTimeType", "type", "endDate", "endTime", "startDate", "startTime", "alwaysActive",
      "weekDays", "sensorIds", "accountIds", "minimumKpi", "pins", "threshold",
      "notificationCriteria", "optional", "maxDataUsage", "groupIds", "userIds", "lastActivityDate",
      "monitorStatus", "neverStop", "nextRunDate", "nextRunStatus", "repeat", "repeatFrequency",
      "status", "windows", "statusComment", "strategy", "sensorToPageAssignments",
      "supportDynamicPeriod", "zoneAccountIds", "zoneAccounts", "modifiedBy", "modifiedDate",
      "createdBy", "createdDate", "categoryIds")

  /**
   * Serves the three non-null ids: id, nodeId and formId. The last argument only labels Moshi's
   * lookup error, so each adapter carries the name of the first property that uses it, though
   * several properties share it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  /**
   * Shared by name, uuid, description, location, statusComment, modifiedBy and createdBy. All of
   * these accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "name")

  /**
   * Uses the boxed Long type so that JSON null reads as null. Shared by repeatPeriodValue,
   * endTime, startTime, minimumKpi and maxDataUsage.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "repeatPeriodValue")

  /**
   * The enum delegates here and below may return null, but every branch that uses one rejects null
   * with unexpectedNull, because those model properties are non-null.
   */
  private val monitorRepeatPeriodTypeAdapter: JsonAdapter<MonitorRepeatPeriodType> =
      moshi.adapter<MonitorRepeatPeriodType>(MonitorRepeatPeriodType::class.java, emptySet(),
      "repeatPeriodType")

  private val monitorTimeTypeAdapter: JsonAdapter<MonitorTimeType> =
      moshi.adapter<MonitorTimeType>(MonitorTimeType::class.java, emptySet(), "frequencyTimeType")

  private val monitorTypeAdapter: JsonAdapter<MonitorType> =
      moshi.adapter<MonitorType>(MonitorType::class.java, emptySet(), "type")

  /**
   * Shared by endDate, startDate, lastActivityDate, nextRunDate, modifiedDate and createdDate.
   * Whatever Date format is used comes entirely from the adapter the given Moshi supplies.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter<Date?>(Date::class.java, emptySet(), "endDate")

  /**
   * Primitive Boolean adapter shared by alwaysActive, optional, neverStop, windows and
   * supportDynamicPeriod.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "alwaysActive")

  private val listOfMonitorWeekDayAdapter: JsonAdapter<List<MonitorWeekDay>> =
      moshi.adapter<List<MonitorWeekDay>>(Types.newParameterizedType(List::class.java,
      MonitorWeekDay::class.java), emptySet(), "weekDays")

  /**
   * Element type is boxed Long because list elements are objects. Shared by sensorIds, accountIds,
   * pins, groupIds, userIds, zoneAccountIds and categoryIds, all of which reject a JSON null list.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "sensorIds")

  /**
   * Shared by threshold and repeatFrequency, both of which accept JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "threshold")

  private val monitorNotificationCriteriaAdapter: JsonAdapter<MonitorNotificationCriteria> =
      moshi.adapter<MonitorNotificationCriteria>(MonitorNotificationCriteria::class.java,
      emptySet(), "notificationCriteria")

  private val monitorStatusAdapter: JsonAdapter<MonitorStatus> =
      moshi.adapter<MonitorStatus>(MonitorStatus::class.java, emptySet(), "monitorStatus")

  private val monitorNextRunStatusAdapter: JsonAdapter<MonitorNextRunStatus> =
      moshi.adapter<MonitorNextRunStatus>(MonitorNextRunStatus::class.java, emptySet(), "nextRunStatus")

  private val monitorRepeatAdapter: JsonAdapter<MonitorRepeat> =
      moshi.adapter<MonitorRepeat>(MonitorRepeat::class.java, emptySet(), "repeat")

  private val activityStatusAdapter: JsonAdapter<ActivityStatus> =
      moshi.adapter<ActivityStatus>(ActivityStatus::class.java, emptySet(), "status")

  private val monitorProgressCalculationStrategyAdapter:
      JsonAdapter<MonitorProgressCalculationStrategy> =
      moshi.adapter<MonitorProgressCalculationStrategy>(MonitorProgressCalculationStrategy::class.java,
      emptySet(), "strategy")

  /**
   * Element adapters for nested models come from the same Moshi, so
   * MonitorSensorToPageAssignmentApiModel must itself be adaptable by it.
   */
  private val listOfMonitorSensorToPageAssignmentApiModelAdapter:
      JsonAdapter<List<MonitorSensorToPageAssignmentApiModel>> =
      moshi.adapter<List<MonitorSensorToPageAssignmentApiModel>>(Types.newParameterizedType(List::class.java,
      MonitorSensorToPageAssignmentApiModel::class.java), emptySet(), "sensorToPageAssignments")

  /**
   * Same requirement for MonitorZoneAccountApiModel elements.
   */
  private val listOfMonitorZoneAccountApiModelAdapter:
      JsonAdapter<List<MonitorZoneAccountApiModel>> =
      moshi.adapter<List<MonitorZoneAccountApiModel>>(Types.newParameterizedType(List::class.java,
      MonitorZoneAccountApiModel::class.java), emptySet(), "zoneAccounts")

  /**
   * Caches the defaults constructor after the first parse with an absent property. Concurrent
   * first calls may each look it up; they find the same constructor, and the volatile write makes
   * the cached value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MonitorApiModel>? = null

  /**
   * Expects the reader to sit at the start of a JSON object. A present non-null property holding
   * JSON null throws a JsonDataException carrying the reader's path. Malformed JSON fails in the
   * reader calls themselves.
   */
  override fun fromJson(reader: JsonReader): MonitorApiModel {
    // The ids and Boolean locals start at 0L or false, not null. The reflective branch passes
    // every local even when its property was absent, and a primitive parameter cannot take null.
    // The value is ignored there because its mask bit is still set.
    var id: Long? = 0L
    var nodeId: Long? = 0L
    var formId: Long? = 0L
    var name: String? = null
    var uuid: String? = null
    var description: String? = null
    var location: String? = null
    var repeatPeriodValue: Long? = null
    var repeatPeriodType: MonitorRepeatPeriodType? = null
    var frequencyTimeType: MonitorTimeType? = null
    var type: MonitorType? = null
    var endDate: Date? = null
    var endTime: Long? = null
    var startDate: Date? = null
    var startTime: Long? = null
    var alwaysActive: Boolean? = false
    var weekDays: List<MonitorWeekDay>? = null
    var sensorIds: List<Long>? = null
    var accountIds: List<Long>? = null
    var minimumKpi: Long? = null
    var pins: List<Long>? = null
    var threshold: Int? = null
    var notificationCriteria: MonitorNotificationCriteria? = null
    var optional: Boolean? = false
    var maxDataUsage: Long? = null
    var groupIds: List<Long>? = null
    var userIds: List<Long>? = null
    var lastActivityDate: Date? = null
    var monitorStatus: MonitorStatus? = null
    var neverStop: Boolean? = false
    var nextRunDate: Date? = null
    var nextRunStatus: MonitorNextRunStatus? = null
    var repeat: MonitorRepeat? = null
    var repeatFrequency: Int? = null
    var status: ActivityStatus? = null
    var windows: Boolean? = false
    var statusComment: String? = null
    var strategy: MonitorProgressCalculationStrategy? = null
    var sensorToPageAssignments: List<MonitorSensorToPageAssignmentApiModel>? = null
    var supportDynamicPeriod: Boolean? = false
    var zoneAccountIds: List<Long>? = null
    var zoneAccounts: List<MonitorZoneAccountApiModel>? = null
    var modifiedBy: String? = null
    var modifiedDate: Date? = null
    var createdBy: String? = null
    var createdDate: Date? = null
    var categoryIds: List<Long>? = null
    // A cleared bit marks a property that was read; set bits fall back to the model's defaults.
    var mask0 = -1
    // Two Ints are needed because 47 properties exceed 32 bits. Bits 15 to 31 of mask1 are never
    // cleared.
    var mask1 = -1
    // Throws if the next token is not an object, so arrays or primitives at the top level are
    // rejected before any property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of an exact match in options, or -1 for any other name. If a key
      // repeats, the later value overwrites the earlier one and the bit simply stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          // Null is not treated as absent here: it throws instead of falling back to the model's
          // default.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          nodeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          formId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formId", "formId",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // For a nullable property an explicit JSON null still clears the bit. The null is then
          // passed as given, and the model's default is not used.
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          repeatPeriodValue = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          // A name that is present but not a constant the enum adapter accepts fails inside that
          // adapter, before this null check.
          repeatPeriodType = monitorRepeatPeriodTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("repeatPeriodType", "repeatPeriodType", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          frequencyTimeType = monitorTimeTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("frequencyTimeType", "frequencyTimeType", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          type = monitorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          endDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          endTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          startDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          startTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          alwaysActive = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("alwaysActive", "alwaysActive", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          weekDays = listOfMonitorWeekDayAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("weekDays", "weekDays", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          sensorIds = listOfLongAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("sensorIds", "sensorIds", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          accountIds = listOfLongAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("accountIds", "accountIds", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          minimumKpi = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          pins = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pins",
              "pins", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          threshold = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          notificationCriteria = monitorNotificationCriteriaAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("notificationCriteria", "notificationCriteria", reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          optional = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("optional", "optional", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          maxDataUsage = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          groupIds = listOfLongAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("groupIds", "groupIds", reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          userIds = listOfLongAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userIds", "userIds", reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          lastActivityDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          monitorStatus = monitorStatusAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("monitorStatus", "monitorStatus", reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          neverStop = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("neverStop", "neverStop", reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          nextRunDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          nextRunStatus = monitorNextRunStatusAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("nextRunStatus", "nextRunStatus", reader)
          // (1 shl 31) is Int.MIN_VALUE, so its inverse clears only the sign bit. mask0 therefore
          // reaches 0 exactly when all of names 0 to 31 were read.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          repeat = monitorRepeatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeat",
              "repeat", reader)
          // Bit numbering restarts at 0 in mask1: the name at index n uses bit n minus 32, so
          // repeat at index 32 uses bit 0.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          repeatFrequency = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          status = activityStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          windows = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("windows", "windows", reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          statusComment = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          strategy = monitorProgressCalculationStrategyAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("strategy", "strategy", reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          sensorToPageAssignments = listOfMonitorSensorToPageAssignmentApiModelAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("sensorToPageAssignments", "sensorToPageAssignments",
              reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          supportDynamicPeriod = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("supportDynamicPeriod", "supportDynamicPeriod", reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          zoneAccountIds = listOfLongAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("zoneAccountIds", "zoneAccountIds", reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          zoneAccounts = listOfMonitorZoneAccountApiModelAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("zoneAccounts", "zoneAccounts", reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          modifiedBy = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          modifiedDate = nullableDateAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          createdBy = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          createdDate = nullableDateAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          categoryIds = listOfLongAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("categoryIds", "categoryIds", reader)
          // categoryIds takes the highest bit, 14, which is why the completeness test expects bits
          // 0 to 14 of mask1 cleared.
          mask1 = mask1 and (1 shl 14).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue, so that the reader has moved past the key before
          // it discards whole value, nested or not.
          reader.skipValue()
        }
      }
    }
    // Throws if the object has not ended properly, so the reader is left just past the closing
    // brace.
    reader.endObject()
    // 0xffff8000 has only bits 15 to 31 set, which is what mask1 holds once all 15 of its
    // properties have been read. Example: if only categoryIds is missing, bit 14 stays set and
    // mask1 is 0xffffc000, so the reflective branch runs. In the direct branch the casts cannot
    // fail, because every non-null property was read and null-checked.
    if (mask0 == 0 && mask1 == 0xffff8000.toInt()) {
      // Every property was present, so the primary constructor can be called directly.
      return MonitorApiModel(
          id = id as Long,
          nodeId = nodeId as Long,
          formId = formId as Long,
          name = name,
          uuid = uuid,
          description = description,
          location = location,
          repeatPeriodValue = repeatPeriodValue,
          repeatPeriodType = repeatPeriodType as MonitorRepeatPeriodType,
          frequencyTimeType = frequencyTimeType as MonitorTimeType,
          type = type as MonitorType,
          endDate = endDate,
          endTime = endTime,
          startDate = startDate,
          startTime = startTime,
          alwaysActive = alwaysActive as Boolean,
          weekDays = weekDays as List<MonitorWeekDay>,
          sensorIds = sensorIds as List<Long>,
          accountIds = accountIds as List<Long>,
          minimumKpi = minimumKpi,
          pins = pins as List<Long>,
          threshold = threshold,
          notificationCriteria = notificationCriteria as MonitorNotificationCriteria,
          optional = optional as Boolean,
          maxDataUsage = maxDataUsage,
          groupIds = groupIds as List<Long>,
          userIds = userIds as List<Long>,
          lastActivityDate = lastActivityDate,
          monitorStatus = monitorStatus as MonitorStatus,
          neverStop = neverStop as Boolean,
          nextRunDate = nextRunDate,
          nextRunStatus = nextRunStatus as MonitorNextRunStatus,
          repeat = repeat as MonitorRepeat,
          repeatFrequency = repeatFrequency,
          status = status as ActivityStatus,
          windows = windows as Boolean,
          statusComment = statusComment,
          strategy = strategy as MonitorProgressCalculationStrategy,
          sensorToPageAssignments = sensorToPageAssignments as List<MonitorSensorToPageAssignmentApiModel>,
          supportDynamicPeriod = supportDynamicPeriod as Boolean,
          zoneAccountIds = zoneAccountIds as List<Long>,
          zoneAccounts = zoneAccounts as List<MonitorZoneAccountApiModel>,
          modifiedBy = modifiedBy,
          modifiedDate = modifiedDate,
          createdBy = createdBy,
          createdDate = createdDate,
          categoryIds = categoryIds as List<Long>
      )
    } else {
      // Missing properties take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<MonitorApiModel> = this.constructorRef
          ?: MonitorApiModel::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Long::class.javaObjectType,
              MonitorRepeatPeriodType::class.java,
              MonitorTimeType::class.java,
              MonitorType::class.java,
              Date::class.java,
              Long::class.javaObjectType,
              Date::class.java,
              Long::class.javaObjectType,
              Boolean::class.javaPrimitiveType,
              List::class.java,
              List::class.java,
              List::class.java,
              Long::class.javaObjectType,
              List::class.java,
              Int::class.javaObjectType,
              MonitorNotificationCriteria::class.java,
              Boolean::class.javaPrimitiveType,
              Long::class.javaObjectType,
              List::class.java,
              List::class.java,
              Date::class.java,
              MonitorStatus::class.java,
              Boolean::class.javaPrimitiveType,
              Date::class.java,
              MonitorNextRunStatus::class.java,
              MonitorRepeat::class.java,
              Int::class.javaObjectType,
              ActivityStatus::class.java,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              MonitorProgressCalculationStrategy::class.java,
              List::class.java,
              Boolean::class.javaPrimitiveType,
              List::class.java,
              List::class.java,
              String::class.java,
              Date::class.java,
              String::class.java,
              Date::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the lookup above: all 47 properties in constructor order, then mask0,
      // mask1 and null for the marker. For each set bit the constructor ignores the passed value
      // and applies the model's default. The parameter-type list must change with any added,
      // removed or retyped property, or the lookup throws NoSuchMethodException. Exceptions from
      // inside the constructor arrive wrapped by reflection.
      return localConstructor.newInstance(
          id,
          nodeId,
          formId,
          name,
          uuid,
          description,
          location,
          repeatPeriodValue,
          repeatPeriodType,
          frequencyTimeType,
          type,
          endDate,
          endTime,
          startDate,
          startTime,
          alwaysActive,
          weekDays,
          sensorIds,
          accountIds,
          minimumKpi,
          pins,
          threshold,
          notificationCriteria,
          optional,
          maxDataUsage,
          groupIds,
          userIds,
          lastActivityDate,
          monitorStatus,
          neverStop,
          nextRunDate,
          nextRunStatus,
          repeat,
          repeatFrequency,
          status,
          windows,
          statusComment,
          strategy,
          sensorToPageAssignments,
          supportDynamicPeriod,
          zoneAccountIds,
          zoneAccounts,
          modifiedBy,
          modifiedDate,
          createdBy,
          createdDate,
          categoryIds,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes all 47 names on every call, in options order, whatever their values. A null property
   * goes through its delegate as JSON null, and Moshi's writer drops such a name and value unless
   * serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value: MonitorApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key written here must equal its entry in options, or the output will not read back into
    // the same property.
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("nodeId")
    longAdapter.toJson(writer, value.nodeId)
    writer.name("formId")
    longAdapter.toJson(writer, value.formId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("repeatPeriodValue")
    nullableLongAdapter.toJson(writer, value.repeatPeriodValue)
    writer.name("repeatPeriodType")
    // Non-null enum values are handed straight to their delegates, so the JSON form of each
    // constant is decided by that delegate, just as when reading.
    monitorRepeatPeriodTypeAdapter.toJson(writer, value.repeatPeriodType)
    writer.name("frequencyTimeType")
    monitorTimeTypeAdapter.toJson(writer, value.frequencyTimeType)
    writer.name("type")
    monitorTypeAdapter.toJson(writer, value.type)
    writer.name("endDate")
    nullableDateAdapter.toJson(writer, value.endDate)
    writer.name("endTime")
    nullableLongAdapter.toJson(writer, value.endTime)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value.startDate)
    writer.name("startTime")
    nullableLongAdapter.toJson(writer, value.startTime)
    writer.name("alwaysActive")
    // The model's Boolean properties are non-null, so the primitive adapter always receives a
    // value.
    booleanAdapter.toJson(writer, value.alwaysActive)
    writer.name("weekDays")
    listOfMonitorWeekDayAdapter.toJson(writer, value.weekDays)
    writer.name("sensorIds")
    listOfLongAdapter.toJson(writer, value.sensorIds)
    writer.name("accountIds")
    listOfLongAdapter.toJson(writer, value.accountIds)
    writer.name("minimumKpi")
    nullableLongAdapter.toJson(writer, value.minimumKpi)
    writer.name("pins")
    listOfLongAdapter.toJson(writer, value.pins)
    writer.name("threshold")
    nullableIntAdapter.toJson(writer, value.threshold)
    writer.name("notificationCriteria")
    monitorNotificationCriteriaAdapter.toJson(writer, value.notificationCriteria)
    writer.name("optional")
    booleanAdapter.toJson(writer, value.optional)
    writer.name("maxDataUsage")
    nullableLongAdapter.toJson(writer, value.maxDataUsage)
    writer.name("groupIds")
    listOfLongAdapter.toJson(writer, value.groupIds)
    writer.name("userIds")
    listOfLongAdapter.toJson(writer, value.userIds)
    writer.name("lastActivityDate")
    nullableDateAdapter.toJson(writer, value.lastActivityDate)
    writer.name("monitorStatus")
    monitorStatusAdapter.toJson(writer, value.monitorStatus)
    writer.name("neverStop")
    booleanAdapter.toJson(writer, value.neverStop)
    writer.name("nextRunDate")
    nullableDateAdapter.toJson(writer, value.nextRunDate)
    writer.name("nextRunStatus")
    monitorNextRunStatusAdapter.toJson(writer, value.nextRunStatus)
    writer.name("repeat")
    monitorRepeatAdapter.toJson(writer, value.repeat)
    writer.name("repeatFrequency")
    nullableIntAdapter.toJson(writer, value.repeatFrequency)
    writer.name("status")
    activityStatusAdapter.toJson(writer, value.status)
    writer.name("windows")
    booleanAdapter.toJson(writer, value.windows)
    writer.name("statusComment")
    nullableStringAdapter.toJson(writer, value.statusComment)
    writer.name("strategy")
    monitorProgressCalculationStrategyAdapter.toJson(writer, value.strategy)
    writer.name("sensorToPageAssignments")
    // Each element is written by the nested model's own adapter, so the key order and null
    // handling inside each element follow that adapter, not this one.
    listOfMonitorSensorToPageAssignmentApiModelAdapter.toJson(writer, value.sensorToPageAssignments)
    writer.name("supportDynamicPeriod")
    booleanAdapter.toJson(writer, value.supportDynamicPeriod)
    writer.name("zoneAccountIds")
    listOfLongAdapter.toJson(writer, value.zoneAccountIds)
    writer.name("zoneAccounts")
    listOfMonitorZoneAccountApiModelAdapter.toJson(writer, value.zoneAccounts)
    writer.name("modifiedBy")
    nullableStringAdapter.toJson(writer, value.modifiedBy)
    writer.name("modifiedDate")
    nullableDateAdapter.toJson(writer, value.modifiedDate)
    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value.createdBy)
    writer.name("createdDate")
    nullableDateAdapter.toJson(writer, value.createdDate)
    writer.name("categoryIds")
    listOfLongAdapter.toJson(writer, value.categoryIds)
    // Closes the object, after which the writer may go on to the next value in any enclosing array
    // or object.
    writer.endObject()
  }

  /**
   * Fixed text that names the adapted model whenever this adapter is printed, such as in Moshi's
   * error messages.
   */
  override fun toString(): String = "GeneratedJsonAdapter(MonitorApiModel)"
}
