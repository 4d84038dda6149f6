/*
 * Converts AppStartEventApiModel to and from JSON and sits at the top of the app start models. Its
 * data field is handed to the AppStartDataApiModel adapter, which in turn hands platform to the
 * platform adapter. All five fields are optional, so missing or null keys leave nulls and never
 * fail. One nullable String adapter serves eventType, sourceType and sourceVersion alike.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class AppStartEventApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppStartEventApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventType", "sourceType",
      "sourceVersion", "timestamp", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "eventType")

  /**
   * Moshi has no built-in Date adapter, so this lookup and the timestamp's wire format depend on
   * the Date adapter registered on the Moshi instance.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "timestamp")

  private val nullableAppStartDataApiModelAdapter: JsonAdapter<AppStartDataApiModel?> =
      moshi.adapter<AppStartDataApiModel?>(AppStartDataApiModel::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): AppStartEventApiModel {
    var eventType: String? = null
    var sourceType: String? = null
    var sourceVersion: String? = null
    var timestamp: Date? = null
    var `data`: AppStartDataApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, from 0 for eventType up to 4 for data, or
      // -1 when the key matches none of them.
      when (reader.selectName(options)) {
        0 -> eventType = nullableStringAdapter.fromJson(reader)
        1 -> sourceType = nullableStringAdapter.fromJson(reader)
        2 -> sourceVersion = nullableStringAdapter.fromJson(reader)
        3 -> timestamp = nullableDateAdapter.fromJson(reader)
        4 -> `data` = nullableAppStartDataApiModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppStartEventApiModel(
        eventType = eventType,
        sourceType = sourceType,
        sourceVersion = sourceVersion,
        timestamp = timestamp,
        `data` = `data`
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppStartEventApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventType")
    nullableStringAdapter.toJson(writer, value_.eventType)
    writer.name("sourceType")
    nullableStringAdapter.toJson(writer, value_.sourceType)
    writer.name("sourceVersion")
    nullableStringAdapter.toJson(writer, value_.sourceVersion)
    writer.name("timestamp")
    nullableDateAdapter.toJson(writer, value_.timestamp)
    writer.name("data")
    nullableAppStartDataApiModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 characters for the prefix, 21 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AppStartEventApiModel").append(')') }
}
