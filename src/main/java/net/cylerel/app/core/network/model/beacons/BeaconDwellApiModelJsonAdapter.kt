/*
 * Converts BeaconDwellApiModel to and from a JSON object with Moshi, one key per property.
 * fromJson reads keys in any order through an options table and rejects a null or missing uuid. It
 * tracks in a bit mask only schemaVersion, the one property with a default. If schemaVersion
 * appeared the constructor is called directly; if not, a cached reflective defaults constructor
 * lets the model supply 0.0. toJson writes all seven keys in declaration order.
 */
package net.cylerel.app.core.network.model.beacons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.Date
import app.database.dao4.ActionFailureHandler

/**
 * [JsonAdapter] for [BeaconDwellApiModel].
 */
internal class BeaconDwellApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconDwellApiModel>() {
  /**
   * Positions 0 to 6 are the case numbers in fromJson, and schemaVersion at index 2 matches mask
   * bit 2 (0x4).
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uuid",
      "sensorId",
      "schemaVersion",
      "userId",
      "clientDate",
      "distanceToSensor",
      "rssi"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "sensorId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "schemaVersion")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "clientDate")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "distanceToSensor")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rssi")

  override fun toString(): String = ActionFailureHandler.buildString(41, "GeneratedJsonAdapter(BeaconDwellApiModel)")

  override fun fromJson(reader: JsonReader): BeaconDwellApiModel {
    // Starts at 0.0 because the defaults constructor takes a primitive double. When the key is
    // absent, this value is passed but ignored in favor of the model's default.
    var schemaVersion: Double = 0.0
    var mask0 = -1
    var uuid: String? = null
    var sensorId: Long? = null
    var userId: Long? = null
    var clientDate: Date? = null
    var distanceToSensor: Float? = null
    var rssi: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          // An explicit JSON null for uuid fails here, while an absent uuid fails later through
          // missingProperty when the model is built.
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader)
          }
        }
        // Nullable fields without defaults are not tracked in the mask; when absent they stay null
        // and are passed as null.
        1 -> sensorId = nullableLongAdapter.fromJson(reader)
        2 -> {
          // A null schemaVersion is rejected rather than treated as absent, so only a missing key
          // yields the default.
          schemaVersion = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemaVersion", "schemaVersion", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> userId = nullableLongAdapter.fromJson(reader)
        4 -> clientDate = nullableDateAdapter.fromJson(reader)
        5 -> distanceToSensor = nullableFloatAdapter.fromJson(reader)
        6 -> rssi = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: a present schemaVersion clears bit 2, turning -1 into 0xfffffffb, so the direct
    // call runs. Without it the mask stays -1 and the reflective path runs.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BeaconDwellApiModel(
          uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          sensorId = sensorId,
          schemaVersion = schemaVersion,
          userId = userId,
          clientDate = clientDate,
          distanceToSensor = distanceToSensor,
          rssi = rssi
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BeaconDwellApiModel> = this.constructorRef ?: BeaconDwellApiModel::class.java.getDeclaredConstructor(
          String::class.java, Long::class.javaObjectType, Double::class.javaPrimitiveType,
          Long::class.javaObjectType, Date::class.java, Float::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, whose set bit 2 makes
      // schemaVersion default, then null for the marker slot.
      localConstructor.newInstance(
          uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          sensorId,
          schemaVersion,
          userId,
          clientDate,
          distanceToSensor,
          rssi,
          mask0,
          null
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<BeaconDwellApiModel>? = null

  /**
   * A null value throws instead of writing JSON null; wrapping this adapter with nullSafe handles
   * that case.
   */
  override fun toJson(writer: JsonWriter, value_: BeaconDwellApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("sensorId")
    nullableLongAdapter.toJson(writer, value_.sensorId)
    writer.name("schemaVersion")
    doubleAdapter.toJson(writer, value_.schemaVersion)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("clientDate")
    nullableDateAdapter.toJson(writer, value_.clientDate)
    writer.name("distanceToSensor")
    nullableFloatAdapter.toJson(writer, value_.distanceToSensor)
    writer.name("rssi")
    nullableIntAdapter.toJson(writer, value_.rssi)
    writer.endObject()
  }
}
