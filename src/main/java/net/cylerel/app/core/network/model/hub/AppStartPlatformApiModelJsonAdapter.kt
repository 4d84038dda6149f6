/*
 * Converts AppStartPlatformApiModel to and from a JSON object of four optional string fields, all
 * read and written through one shared nullable String adapter. Reading accepts keys in any order,
 * skips unknown ones and keeps the last value of a repeated key. Keys that are absent stay null.
 * Writing emits the four names in declaration order.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppStartPlatformApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppStartPlatformApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("os", "osVersion", "deviceModel",
      "deviceManufacturer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "os")

  override fun fromJson(reader: JsonReader): AppStartPlatformApiModel {
    var os: String? = null
    var osVersion: String? = null
    var deviceModel: String? = null
    var deviceManufacturer: String? = null
    reader.beginObject()
    // hasNext turns false at the closing brace, which endObject then consumes; calling endObject
    // before the loop ends would fail on the unread names.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> os = nullableStringAdapter.fromJson(reader)
        1 -> osVersion = nullableStringAdapter.fromJson(reader)
        2 -> deviceModel = nullableStringAdapter.fromJson(reader)
        3 -> deviceManufacturer = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppStartPlatformApiModel(
        os = os,
        osVersion = osVersion,
        deviceModel = deviceModel,
        deviceManufacturer = deviceManufacturer
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppStartPlatformApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("os")
    nullableStringAdapter.toJson(writer, value_.os)
    writer.name("osVersion")
    nullableStringAdapter.toJson(writer, value_.osVersion)
    writer.name("deviceModel")
    nullableStringAdapter.toJson(writer, value_.deviceModel)
    writer.name("deviceManufacturer")
    nullableStringAdapter.toJson(writer, value_.deviceManufacturer)
    writer.endObject()
  }

  /**
   * 46 matches the built text exactly: 21 prefix characters, 24 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AppStartPlatformApiModel").append(')') }
}
