/*
 * Reads and writes IncidentHistoryScanApiModel as a JSON object with the keys uuid, userId,
 * sensorId, clientDate and action. fromJson reads each known key through a delegate adapter from
 * the supplied Moshi, clears that key's bit in mask0 and skips unknown keys. The mask then picks
 * either the plain constructor or a cached reflective one that applies the model's defaults.
 * toJson writes all five keys in declaration order.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.incident.IncidentAction
import app.database.dao4.ActionFailureHandler
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [IncidentHistoryScanApiModel].
 */
public class IncidentHistoryScanApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IncidentHistoryScanApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "userId", "sensorId",
      "clientDate", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Used for both userId and sensorId, although it is created under the name userId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientDate")

  private val incidentActionAdapter: JsonAdapter<IncidentAction> = moshi.adapter(IncidentAction::class.java,
      emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<IncidentHistoryScanApiModel>? = null

  override fun fromJson(reader: JsonReader): IncidentHistoryScanApiModel {
    var uuid: String? = null
    var userId: Long? = null
    var sensorId: Long? = null
    var clientDate: String? = null
    var action: IncidentAction? = null
    // Bits 0 to 4 stand for uuid, userId, sensorId, clientDate and action, in options order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for uuid or action throws through Util.unexpectedNull, while the three
          // nullable fields accept null and still clear their bit.
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sensorId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          clientDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          action = incidentActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Requires all five bits cleared. Example: a body with only uuid and action leaves 0xffffffee,
    // so the defaults path runs and userId, sensorId and clientDate fall back to null.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IncidentHistoryScanApiModel(
        uuid = uuid!!,
        userId = userId,
        sensorId = sensorId,
        clientDate = clientDate,
        action = action!!
      )
    }
    // Reached only when a key was missing; the reflective lookup is kept in constructorRef so
    // later calls skip it.
    val localConstructor: Constructor<IncidentHistoryScanApiModel> = this.constructorRef ?:
        IncidentHistoryScanApiModel::class.java.getDeclaredConstructor(String::class.java,
        Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
        IncidentAction::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // mask0 tells the constructor which arguments to replace with defaults, so a missing uuid
    // becomes an empty string and a missing action becomes IncidentAction.NONE.
    return localConstructor.newInstance(
      uuid,
      userId,
      sensorId,
      clientDate,
      action,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: IncidentHistoryScanApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("sensorId")
    nullableLongAdapter.toJson(writer, value_.sensorId)
    writer.name("clientDate")
    nullableStringAdapter.toJson(writer, value_.clientDate)
    writer.name("action")
    incidentActionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  public override fun toString(): String = ActionFailureHandler.appendToBuilder(49,
      "GeneratedJsonAdapter(IncidentHistoryScanApiModel)")
}
