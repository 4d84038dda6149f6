/*
 * Converts between JSON objects and IncidentWeatherApiModel with Moshi, field by field. fromJson
 * walks the object's names through a fixed options table and hands each value to a type-specific
 * delegate adapter. It records in a bitmask which of the eleven parameters appeared, and the mask
 * then picks either the plain constructor or the Kotlin defaults constructor reached by
 * reflection. toJson writes all eleven names in the same order through the same delegates. The
 * only mutable state is the cached reflective constructor.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

public class IncidentWeatherApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IncidentWeatherApiModel>() {
  /**
   * The defaults path fills this on first use and reuses it afterwards. It is volatile so other
   * threads see the stored reference, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<IncidentWeatherApiModel>? = null

  /**
   * Name order fixes the indices selectName returns, so the branches in fromJson and their bit
   * numbers must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "latitude",
      "longitude", "icon", "temperature", "precipitationProbability", "windSpeed", "humidity",
      "weatherDate", "modifiedDate")

  /**
   * Adapter for the primitive long id; fromJson turns a null result into an unexpectedNull error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  /**
   * All six Double properties share this adapter; the boxed type lets a JSON null become a null
   * property.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Shared by weatherDate and modifiedDate.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "weatherDate")

  public override fun fromJson(reader: JsonReader): IncidentWeatherApiModel {
    // id starts at 0L only so the reflective call has a value when the name is absent; its
    // still-set mask bit makes the constructor ignore that value and apply the model's own
    // default.
    var id: Long? = 0L
    var uuid: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var icon: String? = null
    var temperature: Double? = null
    var precipitationProbability: Double? = null
    var windSpeed: Double? = null
    var humidity: Double? = null
    var weatherDate: Date? = null
    var modifiedDate: Date? = null
    // A cleared bit marks a parameter that was read from the JSON
    var mask0 = -1
    // mask0 starts with every bit set, and each branch clears bit i for options index i. Example:
    // JSON with only id and uuid leaves 0xfffffffc.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws, since the parameter is a primitive long.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // An explicit null still clears the bit, so null replaces any default rather than
          // falling back to it. A repeated name overwrites the earlier value, and its bit is
          // already clear.
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          temperature = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          precipitationProbability = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          windSpeed = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          humidity = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          weatherDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          modifiedDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has exactly bits 0 through 10 clear, meaning all eleven names were seen. Any
    // other mask, such as 0xfffffffc from the example, takes the defaults path.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters were read, invoke the constructor directly
      return IncidentWeatherApiModel(
        id = id as Long,
        uuid = uuid,
        latitude = latitude,
        longitude = longitude,
        icon = icon,
        temperature = temperature,
        precipitationProbability = precipitationProbability,
        windSpeed = windSpeed,
        humidity = humidity,
        weatherDate = weatherDate,
        modifiedDate = modifiedDate
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<IncidentWeatherApiModel> = this.constructorRef ?:
          IncidentWeatherApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Date::class.java,
          Date::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the eleven values, then mask0, then a null marker. Each
      // set bit in mask0 tells it to ignore the passed value and use the default.
      return localConstructor.newInstance(
        id,
        uuid,
        latitude,
        longitude,
        icon,
        temperature,
        precipitationProbability,
        windSpeed,
        humidity,
        weatherDate,
        modifiedDate,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property in options order, nulls included; whether those nulls reach the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: IncidentWeatherApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("temperature")
    nullableDoubleAdapter.toJson(writer, value_.temperature)
    writer.name("precipitationProbability")
    nullableDoubleAdapter.toJson(writer, value_.precipitationProbability)
    writer.name("windSpeed")
    nullableDoubleAdapter.toJson(writer, value_.windSpeed)
    writer.name("humidity")
    nullableDoubleAdapter.toJson(writer, value_.humidity)
    writer.name("weatherDate")
    nullableDateAdapter.toJson(writer, value_.weatherDate)
    writer.name("modifiedDate")
    nullableDateAdapter.toJson(writer, value_.modifiedDate)
    writer.endObject()
  }

  /**
   * Capacity 45 is exactly the text length: 21 for the prefix, 23 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("IncidentWeatherApiModel").append(')')
  }
}
