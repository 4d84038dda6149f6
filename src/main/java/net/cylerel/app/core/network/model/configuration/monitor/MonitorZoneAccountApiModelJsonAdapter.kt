/*
 * Converts MonitorZoneAccountApiModel to and from a JSON object with the keys "id" and "name", and
 * hands each value to a nullable adapter obtained from the Moshi instance. fromJson records which
 * keys appeared in a bit mask. If both keys appeared, it calls the constructor directly. Otherwise
 * it uses a constructor found by reflection that fills the missing properties with their declared
 * defaults. toJson always writes both keys, nulls included.
 */
package net.cylerel.app.core.network.model.configuration.monitor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class MonitorZoneAccountApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonitorZoneAccountApiModel>() {
  /**
   * The order here fixes the indices that fromJson matches: 0 for "id" and 1 for "name".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<MonitorZoneAccountApiModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"MonitorZoneAccountApiModel"})"

  override fun fromJson(reader: JsonReader): MonitorZoneAccountApiModel {
    var id: Long? = null
    var name: String? = null
    // All bits start set, and each key read clears its own bit (bit 0 for id, bit 1 for name), so
    // a bit still set marks a property left to its default; a repeated key just overwrites the
    // value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    // With both keys read, -1 and ~1 and ~2 gives 0xFFFFFFFC; if only "id" came, the mask stays
    // 0xFFFFFFFE and the else branch runs.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return MonitorZoneAccountApiModel(
          id,
          name
      )
    } else {
      // The constructor is looked up once and then reused; the volatile field lets other threads
      // see the stored reference.
      val localConstructor: Constructor<MonitorZoneAccountApiModel>? = constructorRef
      val constructor: Constructor<MonitorZoneAccountApiModel> = localConstructor ?:
          MonitorZoneAccountApiModel::class.java.getDeclaredConstructor(
              Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing mask and null marker select Kotlin's default-argument constructor, which
      // replaces every parameter whose bit is still set with its declared default.
      return constructor.newInstance(id, name, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MonitorZoneAccountApiModel?) {
    // Null input throws, so callers that need nulls must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
