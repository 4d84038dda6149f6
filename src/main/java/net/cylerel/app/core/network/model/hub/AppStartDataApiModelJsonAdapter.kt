/*
 * Converts AppStartDataApiModel to and from JSON, where every field may be missing or null.
 * fromJson reads keys in any order and hands the nested platform object to the adapter Moshi
 * supplies for AppStartPlatformApiModel. Absent fields stay null, so an empty object yields a
 * model with three null fields. toJson writes all three names and passes null values on to the
 * nullable adapters.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppStartDataApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppStartDataApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "loginOffline",
      "loginMethod")

  private val nullableAppStartPlatformApiModelAdapter:
      JsonAdapter<AppStartPlatformApiModel?> = moshi.adapter<AppStartPlatformApiModel?>(
      AppStartPlatformApiModel::class.java, emptySet(), "platform")

  /**
   * The boxed Boolean type is requested so that a JSON null can be held; an adapter for primitive
   * boolean could not return null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "loginOffline")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "loginMethod")

  override fun fromJson(reader: JsonReader): AppStartDataApiModel {
    var platform: AppStartPlatformApiModel? = null
    var loginOffline: Boolean? = null
    var loginMethod: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> platform = nullableAppStartPlatformApiModelAdapter.fromJson(reader)
        1 -> loginOffline = nullableBooleanAdapter.fromJson(reader)
        2 -> loginMethod = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppStartDataApiModel(
        platform = platform,
        loginOffline = loginOffline,
        loginMethod = loginMethod
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppStartDataApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    nullableAppStartPlatformApiModelAdapter.toJson(writer, value_.platform)
    writer.name("loginOffline")
    nullableBooleanAdapter.toJson(writer, value_.loginOffline)
    writer.name("loginMethod")
    nullableStringAdapter.toJson(writer, value_.loginMethod)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AppStartDataApiModel").append(')') }
}
