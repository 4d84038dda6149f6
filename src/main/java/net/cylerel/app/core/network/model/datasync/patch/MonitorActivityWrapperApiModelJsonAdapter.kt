/*
 * Reads and writes MonitorActivityWrapperApiModel as a JSON object with the keys type and
 * activity, using one Moshi adapter per field resolved at construction. fromJson collects values
 * into locals before building the model.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.network.model.activity.monitor.MonitorActivityApiModel

class MonitorActivityWrapperApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonitorActivityWrapperApiModel>() {
  /**
   * Index order here matches the when branches in fromJson: 0 is type, 1 is activity.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "activity")

  private val activityTypeAdapter: JsonAdapter<ActivityType> = moshi.adapter(ActivityType::class.java,
      emptySet(), "type")

  private val nullableMonitorActivityApiModelAdapter: JsonAdapter<MonitorActivityApiModel?> =
      moshi.adapter(MonitorActivityApiModel::class.java, emptySet(), "activity")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MonitorActivityWrapperApiModel").append(')') }

  override fun fromJson(reader: JsonReader): MonitorActivityWrapperApiModel {
    var type: ActivityType? = null
    var activity: MonitorActivityApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type may be absent but not an explicit null: {"type":null} throws JsonDataException,
        // while {} leaves it null and the model gets ActivityType.NONE.
        0 -> type = activityTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // activity accepts JSON null, so an absent activity and a null activity both end up null.
        1 -> activity = nullableMonitorActivityApiModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MonitorActivityWrapperApiModel(
        type = type ?: ActivityType.NONE,
        activity = activity,
    )
  }

  /**
   * Both names are always written, type first. A null value argument is refused unless the adapter
   * is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: MonitorActivityWrapperApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    activityTypeAdapter.toJson(writer, value.type)
    writer.name("activity")
    nullableMonitorActivityApiModelAdapter.toJson(writer, value.activity)
    writer.endObject()
  }
}
