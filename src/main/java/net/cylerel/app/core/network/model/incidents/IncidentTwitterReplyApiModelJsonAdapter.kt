/*
 * Maps IncidentTwitterReplyApiModel to and from a JSON object with id, name and messages. Each
 * list element goes through the adapter Moshi resolves for ReplyMessageApiModel, so nested objects
 * follow that type's rules. fromJson marks each name it reads in a three-bit mask. A full mask
 * calls the constructor directly; otherwise the reflective defaults constructor fills absent
 * fields with 0L, an empty string or an empty list.
 */
package net.cylerel.app.core.network.model.incidents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class IncidentTwitterReplyApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IncidentTwitterReplyApiModel>() {
  /**
   * Filled lazily by the first object that lacks a name, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<IncidentTwitterReplyApiModel>? = null

  /**
   * This order gives indices 0 to 2, matching the branches and bit shifts in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "messages")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfReplyMessageApiModelAdapter: JsonAdapter<List<ReplyMessageApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReplyMessageApiModel::class.java),
      emptySet(), "messages")

  public override fun fromJson(reader: JsonReader): IncidentTwitterReplyApiModel {
    var id: Long? = 0L
    var name: String? = null
    var messages: List<ReplyMessageApiModel>? = null
    // A cleared bit marks a parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // None of the three fields is nullable, so a present but null value throws for each of
          // them; only an absent name gets a default.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          messages = listOfReplyMessageApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messages", "messages", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are clear. Example: {"id":5} leaves 0xfffffffe, so name becomes
    // "" and messages becomes emptyList().
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were read, invoke the constructor directly
      return IncidentTwitterReplyApiModel(
        id = id as Long,
        name = name as String,
        messages = messages as List<ReplyMessageApiModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<IncidentTwitterReplyApiModel> = this.constructorRef ?:
          IncidentTwitterReplyApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // id may still hold its 0L starting value here, but a set bit 0 makes the constructor
      // discard it.
      return localConstructor.newInstance(
        id,
        name,
        messages,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all three names in a fixed order; a null value_ throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: IncidentTwitterReplyApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("messages")
    listOfReplyMessageApiModelAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  /**
   * 50 is 21 for the prefix, 28 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("IncidentTwitterReplyApiModel").append(')')
  }
}
