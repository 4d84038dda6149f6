/*
 * Converts IncidentHistoryTaggedApiModel to and from a JSON object with the keys id, groupId,
 * userId and action. fromJson opens the object through ReaderStarter and records in mask0 each key
 * it reads. It then builds the model directly or through a cached reflective constructor that
 * applies defaults. toJson writes the keys in a fixed order, and JsonValueWriter handles the id
 * value and the groupId name.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jsonutil.JsonValueWriter
import adapters.ReaderStarter
import net.cylerel.app.core.enums.incident.IncidentAction
import app.database.dao4.ActionFailureHandler
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [IncidentHistoryTaggedApiModel].
 */
public class IncidentHistoryTaggedApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IncidentHistoryTaggedApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "groupId", "userId",
      "action")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "groupId")

  private val incidentActionAdapter: JsonAdapter<IncidentAction> = moshi.adapter(IncidentAction::class.java,
      emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<IncidentHistoryTaggedApiModel>? = null

  override fun fromJson(reader: JsonReader): IncidentHistoryTaggedApiModel {
    // Opens the JSON object and yields the default id
    var id: Long? = ReaderStarter.beginObject(reader, "reader", 0L)
    var groupId: Long? = null
    var userId: Long? = null
    var action: IncidentAction? = null
    // Bits 0 to 3 track id, groupId, userId and action.
    var mask0: Int = -1
    // No reader.beginObject call appears in this method, so the ReaderStarter call above must
    // leave the reader inside the object before this loop starts.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Replaces the starting id only when the key is present; a JSON null throws through
          // Util.unexpectedNull.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          groupId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          action = incidentActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body holding only id leaves mask0 at 0xfffffffe, so the defaults path runs and
    // action becomes IncidentAction.NONE.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IncidentHistoryTaggedApiModel(
        id = id!!,
        groupId = groupId,
        userId = userId,
        action = action!!
      )
    } else {
      val localConstructor: Constructor<IncidentHistoryTaggedApiModel> = this.constructorRef ?:
          IncidentHistoryTaggedApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, Long::class.javaObjectType, IncidentAction::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // id fills the primitive long slot; any bit still set in mask0 makes the constructor use 0,
      // null or IncidentAction.NONE for that parameter.
      return localConstructor.newInstance(id, groupId, userId, action, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IncidentHistoryTaggedApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Nothing calls writer.name("groupId") afterwards, so this call is relied on to write id and
    // then the groupId name before groupId's value.
    JsonValueWriter.writeValueAndName(value_.id, longAdapter, writer, "groupId")
    nullableLongAdapter.toJson(writer, value_.groupId)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("action")
    incidentActionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  public override fun toString(): String = ActionFailureHandler.appendToBuilder(51,
      "GeneratedJsonAdapter(IncidentHistoryTaggedApiModel)")
}
