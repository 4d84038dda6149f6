/*
 * Converts ThingChartDataParamsApiModel to and from a JSON object with the keys thingId and
 * startDate, both optional. fromJson walks the object's names once. It matches each name against
 * options by index and routes the value to the String or Date adapter taken from the Moshi
 * instance. toJson writes both keys in a fixed order.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ThingChartDataParamsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ThingChartDataParamsApiModel>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is thingId and 1 is startDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thingId", "startDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thingId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "startDate")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ThingChartDataParamsApiModel").append(')') }

  override fun fromJson(reader: JsonReader): ThingChartDataParamsApiModel {
    var thingId: String? = null
    var startDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> thingId = nullableStringAdapter.fromJson(reader)
        1 -> startDate = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThingChartDataParamsApiModel(
        thingId = thingId,
        startDate = startDate
    )
  }

  override fun toJson(writer: JsonWriter, value: ThingChartDataParamsApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thingId")
    nullableStringAdapter.toJson(writer, value.thingId)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value.startDate)
    writer.endObject()
  }
}
