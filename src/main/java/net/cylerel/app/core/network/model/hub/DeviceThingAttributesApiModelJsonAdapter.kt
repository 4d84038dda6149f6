/*
 * Converts DeviceThingAttributesApiModel to and from a JSON object through Moshi. The constructor
 * fetches one adapter per distinct field type once, and both fromJson and toJson reuse them, so no
 * state carries between calls. Reading matches each key against the options table by index and
 * fills locals before building the model. Writing emits the ten keys in a fixed order. Nested
 * thresholds and coordinates go to whatever adapters Moshi supplies for those types.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DeviceThingAttributesApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceThingAttributesApiModel>() {
  /**
   * Key order here defines the indices 0 to 9 used in fromJson. Inserting or reordering a name
   * shifts every branch, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mapFloorId", "type", "name",
      "description", "sensorId", "kitLabel", "productNumber", "coordinates", "thresholds",
      "multisensor")

  /**
   * javaObjectType asks for the boxed java.lang.Long rather than primitive long, so the adapter
   * can yield null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mapFloorId")

  /**
   * One String adapter serves all five string keys. The name passed only labels the lookup if
   * Moshi reports it failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "coordinates")

  private val nullableDeviceThingAttributeThresholdsApiModelAdapter:
      JsonAdapter<DeviceThingAttributeThresholdsApiModel?> =
      moshi.adapter(DeviceThingAttributeThresholdsApiModel::class.java, emptySet(), "thresholds")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multisensor")

  public override fun fromJson(reader: JsonReader): DeviceThingAttributesApiModel {
    var mapFloorId: Long? = null
    var type: String? = null
    var name: String? = null
    var description: String? = null
    var sensorId: String? = null
    var kitLabel: String? = null
    var productNumber: String? = null
    var coordinates: List<Double>? = null
    var thresholds: DeviceThingAttributeThresholdsApiModel? = null
    var multisensor: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key absent from the object leaves its variable null. A key that appears twice keeps the
      // later value, e.g. {"name":"A","name":"B"} gives name B.
      when (reader.selectName(options)) {
        0 -> mapFloorId = nullableLongAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> sensorId = nullableStringAdapter.fromJson(reader)
        5 -> kitLabel = nullableStringAdapter.fromJson(reader)
        6 -> productNumber = nullableStringAdapter.fromJson(reader)
        7 -> coordinates = nullableListOfDoubleAdapter.fromJson(reader)
        8 -> thresholds = nullableDeviceThingAttributeThresholdsApiModelAdapter.fromJson(reader)
        9 -> multisensor = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceThingAttributesApiModel(
        mapFloorId = mapFloorId,
        type = type,
        name = name,
        description = description,
        sensorId = sensorId,
        kitLabel = kitLabel,
        productNumber = productNumber,
        coordinates = coordinates,
        thresholds = thresholds,
        multisensor = multisensor,
    )
  }

  /**
   * Writes all ten names even for null values. With the writer's serializeNulls off, which is
   * Moshi's default, such pairs are dropped, so the keys in the output depend on that setting.
   */
  public override fun toJson(writer: JsonWriter, value_: DeviceThingAttributesApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mapFloorId")
    nullableLongAdapter.toJson(writer, value_.mapFloorId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("sensorId")
    nullableStringAdapter.toJson(writer, value_.sensorId)
    writer.name("kitLabel")
    nullableStringAdapter.toJson(writer, value_.kitLabel)
    writer.name("productNumber")
    nullableStringAdapter.toJson(writer, value_.productNumber)
    writer.name("coordinates")
    nullableListOfDoubleAdapter.toJson(writer, value_.coordinates)
    writer.name("thresholds")
    nullableDeviceThingAttributeThresholdsApiModelAdapter.toJson(writer, value_.thresholds)
    writer.name("multisensor")
    nullableBooleanAdapter.toJson(writer, value_.multisensor)
    writer.endObject()
  }

  /**
   * Capacity 51 is the exact length: 21 for the prefix with its paren, 29 for the type name and 1
   * for the closing paren.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DeviceThingAttributesApiModel").append(')') }
}
