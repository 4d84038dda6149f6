/*
 * Reads and writes DeviceThingBehaviorApiModel as a two-key JSON object. The kind goes to a String
 * adapter, and the nested data object goes to whatever adapter Moshi returns for
 * DeviceThingBehaviorDataApiModel. Both delegates are resolved once in the constructor.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeviceThingBehaviorApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceThingBehaviorApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "kind")

  private val nullableDeviceThingBehaviorDataApiModelAdapter:
      JsonAdapter<DeviceThingBehaviorDataApiModel?> =
      moshi.adapter(DeviceThingBehaviorDataApiModel::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): DeviceThingBehaviorApiModel {
    var kind: String? = null
    var data: DeviceThingBehaviorDataApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is kind and 1 is data, per the options order. A missing data key leaves data null.
      when (reader.selectName(options)) {
        0 -> kind = nullableStringAdapter.fromJson(reader)
        1 -> data = nullableDeviceThingBehaviorDataApiModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceThingBehaviorApiModel(
        kind = kind,
        data = data,
    )
  }

  /**
   * Writes kind before data. A null model throws rather than producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: DeviceThingBehaviorApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value_.kind)
    writer.name("data")
    nullableDeviceThingBehaviorDataApiModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 49 = 21 prefix characters, 27 for the type name and 1 closing paren.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DeviceThingBehaviorApiModel").append(')') }
}
