/*
 * Converts PeriodWrapperApiModel to and from a JSON object. Field adapters are looked up from
 * Moshi once, at construction. fromJson routes each matched name through the options table into a
 * local, skips unknown names, and then fills gaps with the model defaults. toJson emits all five
 * names in a fixed order.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

class PeriodWrapperApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PeriodWrapperApiModel>() {
  /**
   * The position of each name is the index selectName returns, so this order must stay in step
   * with branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activityType", "periodId",
      "monitorId", "periodStatus", "monitorStrategy")

  private val activityTypeAdapter: JsonAdapter<ActivityType> = moshi.adapter(ActivityType::class.java,
      emptySet(), "activityType")

  /**
   * This single adapter serves both periodId and monitorId, since both are nullable Long values.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "periodId")

  private val monitorActivityPeriodStatusAdapter: JsonAdapter<MonitorActivityPeriodStatus> =
      moshi.adapter(MonitorActivityPeriodStatus::class.java, emptySet(), "periodStatus")

  private val monitorProgressCalculationStrategyAdapter:
      JsonAdapter<MonitorProgressCalculationStrategy> =
      moshi.adapter(MonitorProgressCalculationStrategy::class.java, emptySet(), "monitorStrategy")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PeriodWrapperApiModel").append(')') }

  override fun fromJson(reader: JsonReader): PeriodWrapperApiModel {
    var activityType: ActivityType? = null
    var periodId: Long? = null
    var monitorId: Long? = null
    var periodStatus: MonitorActivityPeriodStatus? = null
    var monitorStrategy: MonitorProgressCalculationStrategy? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The three enum fields reject an explicit JSON null with JsonDataException but tolerate a
        // missing key.
        0 -> activityType = activityTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityType",
            "activityType", reader)
        // Ids accept JSON null, so a null id and a missing id both leave the value null.
        1 -> periodId = nullableLongAdapter.fromJson(reader)
        2 -> monitorId = nullableLongAdapter.fromJson(reader)
        3 -> periodStatus = monitorActivityPeriodStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("periodStatus", "periodStatus", reader)
        4 -> monitorStrategy = monitorProgressCalculationStrategyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("monitorStrategy", "monitorStrategy", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched name first, so skipValue discards its value and the
          // loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"periodId":5} yields periodId 5, monitorId null, and NONE for activityType,
    // periodStatus and monitorStrategy.
    return PeriodWrapperApiModel(
        activityType = activityType ?: ActivityType.NONE,
        periodId = periodId,
        monitorId = monitorId,
        periodStatus = periodStatus ?: MonitorActivityPeriodStatus.NONE,
        monitorStrategy = monitorStrategy ?: MonitorProgressCalculationStrategy.NONE,
    )
  }

  /**
   * Null ids are passed to the shared Long adapter. Whether they appear as JSON null or vanish
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PeriodWrapperApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activityType")
    activityTypeAdapter.toJson(writer, value.activityType)
    writer.name("periodId")
    nullableLongAdapter.toJson(writer, value.periodId)
    writer.name("monitorId")
    nullableLongAdapter.toJson(writer, value.monitorId)
    writer.name("periodStatus")
    monitorActivityPeriodStatusAdapter.toJson(writer, value.periodStatus)
    writer.name("monitorStrategy")
    monitorProgressCalculationStrategyAdapter.toJson(writer, value.monitorStrategy)
    writer.endObject()
  }
}
