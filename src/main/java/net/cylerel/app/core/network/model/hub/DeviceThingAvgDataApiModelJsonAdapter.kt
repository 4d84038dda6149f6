/*
 * Converts DeviceThingAvgDataApiModel to and from a JSON object through Moshi, using only two
 * delegate adapters: one for the period date and one shared by all nine averages. Both are looked
 * up once when the adapter is built. fromJson fills locals by option index and constructs the
 * model at the end. toJson writes the ten keys in the same order as the options table.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

public class DeviceThingAvgDataApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceThingAvgDataApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("period", "co2Avg", "humidityAvg",
      "airQualityAvg", "pressureAvg", "soundAvgAvg", "temperatureAvg", "batteryStatusAvg",
      "networkStatusAvg", "co2eAvg")

  /**
   * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered, or this
   * lookup throws while the adapter is being built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "period")

  /**
   * Uses boxed Double so every average can be null. The co2Avg name only labels lookup errors;
   * this one adapter serves all nine numeric keys.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "co2Avg")

  public override fun fromJson(reader: JsonReader): DeviceThingAvgDataApiModel {
    var period: Date? = null
    var co2Avg: Double? = null
    var humidityAvg: Double? = null
    var airQualityAvg: Double? = null
    var pressureAvg: Double? = null
    var soundAvgAvg: Double? = null
    var temperatureAvg: Double? = null
    var batteryStatusAvg: Double? = null
    var networkStatusAvg: Double? = null
    var co2eAvg: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers mirror the options order. An average missing from the payload stays null
      // rather than defaulting to zero.
      when (reader.selectName(options)) {
        0 -> period = nullableDateAdapter.fromJson(reader)
        1 -> co2Avg = nullableDoubleAdapter.fromJson(reader)
        2 -> humidityAvg = nullableDoubleAdapter.fromJson(reader)
        3 -> airQualityAvg = nullableDoubleAdapter.fromJson(reader)
        4 -> pressureAvg = nullableDoubleAdapter.fromJson(reader)
        5 -> soundAvgAvg = nullableDoubleAdapter.fromJson(reader)
        6 -> temperatureAvg = nullableDoubleAdapter.fromJson(reader)
        7 -> batteryStatusAvg = nullableDoubleAdapter.fromJson(reader)
        8 -> networkStatusAvg = nullableDoubleAdapter.fromJson(reader)
        9 -> co2eAvg = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceThingAvgDataApiModel(
        period = period,
        co2Avg = co2Avg,
        humidityAvg = humidityAvg,
        airQualityAvg = airQualityAvg,
        pressureAvg = pressureAvg,
        soundAvgAvg = soundAvgAvg,
        temperatureAvg = temperatureAvg,
        batteryStatusAvg = batteryStatusAvg,
        networkStatusAvg = networkStatusAvg,
        co2eAvg = co2eAvg,
    )
  }

  /**
   * Throws on a null model instead of writing JSON null, so callers that may pass null need the
   * nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: DeviceThingAvgDataApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("period")
    nullableDateAdapter.toJson(writer, value_.period)
    writer.name("co2Avg")
    nullableDoubleAdapter.toJson(writer, value_.co2Avg)
    writer.name("humidityAvg")
    nullableDoubleAdapter.toJson(writer, value_.humidityAvg)
    writer.name("airQualityAvg")
    nullableDoubleAdapter.toJson(writer, value_.airQualityAvg)
    writer.name("pressureAvg")
    nullableDoubleAdapter.toJson(writer, value_.pressureAvg)
    writer.name("soundAvgAvg")
    nullableDoubleAdapter.toJson(writer, value_.soundAvgAvg)
    writer.name("temperatureAvg")
    nullableDoubleAdapter.toJson(writer, value_.temperatureAvg)
    writer.name("batteryStatusAvg")
    nullableDoubleAdapter.toJson(writer, value_.batteryStatusAvg)
    writer.name("networkStatusAvg")
    nullableDoubleAdapter.toJson(writer, value_.networkStatusAvg)
    writer.name("co2eAvg")
    nullableDoubleAdapter.toJson(writer, value_.co2eAvg)
    writer.endObject()
  }

  /**
   * 48 = 21 for the prefix, 26 for the type name and 1 for the closing paren.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DeviceThingAvgDataApiModel").append(')') }
}
