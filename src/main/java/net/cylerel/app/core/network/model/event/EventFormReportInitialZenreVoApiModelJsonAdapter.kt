/*
 * Maps EventFormReportInitialZenreVoApiModel to and from a JSON object with the keys uuid,
 * clientDate and sensorId, each handled by a nullable child adapter from the Moshi instance.
 * fromJson tracks which keys were present in mask0. When all three appeared it uses the direct
 * constructor; otherwise it uses the reflected defaults constructor cached in constructorRef.
 * toJson writes the three keys in the same order.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Reads and writes EventFormReportInitialZenreVoApiModel. All three fields accept JSON null, so
 * no key is mandatory.
 */
internal class EventFormReportInitialZenreVoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventFormReportInitialZenreVoApiModel>() {
  /**
   * The index order here must match the when branches in fromJson: uuid is 0, clientDate is 1,
   * sensorId is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "clientDate", "sensorId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  /**
   * The Date wire format comes from whichever Date adapter this Moshi instance resolves, and that
   * lookup happens once, when this adapter is built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "clientDate")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "sensorId")

  @Volatile
  private var constructorRef: Constructor<EventFormReportInitialZenreVoApiModel>? = null

  override fun fromJson(reader: JsonReader): EventFormReportInitialZenreVoApiModel {
    var uuid: String? = null
    var clientDate: Date? = null
    var sensorId: Long? = null
    // Bit 0 stands for uuid, bit 1 for clientDate and bit 2 for sensorId; each is cleared when its
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields are tolerated.
          reader.skipValue()
        }
        0 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clientDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sensorId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits are cleared. Because every default is null, a missing
    // key and an explicit JSON null end in the same value.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventFormReportInitialZenreVoApiModel(
          uuid = uuid,
          clientDate = clientDate,
          sensorId = sensorId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventFormReportInitialZenreVoApiModel> =
          this.constructorRef ?:
          EventFormReportInitialZenreVoApiModel::class.java.getDeclaredConstructor(String::class.java,
          Date::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: only uuid present gives mask0 = 0xfffffffe, so clientDate and sensorId come from
      // the defaults constructor as null. The final null fills the marker parameter.
      return localConstructor.newInstance(
          uuid,
          clientDate,
          sensorId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventFormReportInitialZenreVoApiModel?) {
    // A null model throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("clientDate")
    nullableDateAdapter.toJson(writer, value_.clientDate)
    writer.name("sensorId")
    nullableLongAdapter.toJson(writer, value_.sensorId)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("EventFormReportInitialZenreVoApiModel").append(')')
      }
}
