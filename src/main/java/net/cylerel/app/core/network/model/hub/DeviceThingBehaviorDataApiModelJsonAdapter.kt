/*
 * Reads and writes DeviceThingBehaviorDataApiModel as a JSON object with icon and coordinates
 * keys. The constructor fetches a String adapter and a List<Double> adapter from Moshi once.
 * fromJson fills locals by option index and builds the model, and toJson writes both keys in that
 * order.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DeviceThingBehaviorDataApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceThingBehaviorDataApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "coordinates")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  /**
   * The element type is boxed Double. The list length is not checked, so an empty array or a
   * three-element array is accepted alike.
   */
  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "coordinates")

  public override fun fromJson(reader: JsonReader): DeviceThingBehaviorDataApiModel {
    var icon: String? = null
    var coordinates: List<Double>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any key other than icon or coordinates hits the -1 branch and is skipped.
        0 -> icon = nullableStringAdapter.fromJson(reader)
        1 -> coordinates = nullableListOfDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceThingBehaviorDataApiModel(
        icon = icon,
        coordinates = coordinates,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceThingBehaviorDataApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("coordinates")
    nullableListOfDoubleAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }

  /**
   * 53 = 21 for the prefix, 31 for the type name and 1 for the closing paren.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DeviceThingBehaviorDataApiModel").append(')') }
}
