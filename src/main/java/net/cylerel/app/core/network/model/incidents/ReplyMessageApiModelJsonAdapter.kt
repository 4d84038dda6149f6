/*
 * Maps ReplyMessageApiModel to and from a JSON object of id, message and language, with one string
 * adapter serving both text fields. fromJson clears one mask bit for each name it reads. When all
 * three appear it calls the constructor directly. Otherwise it calls the reflective defaults
 * constructor, which supplies 0L or an empty string for each absent field.
 */
package net.cylerel.app.core.network.model.incidents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ReplyMessageApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyMessageApiModel>() {
  /**
   * Reflective constructor, looked up once and shared across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ReplyMessageApiModel>? = null

  /**
   * The index order here must match the branch numbers and bit shifts below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "message", "language")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): ReplyMessageApiModel {
    var id: Long? = 0L
    var message: String? = null
    var language: String? = null
    // A cleared bit marks a parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // A JSON null for message or language throws unexpectedNull naming the field; an absent
          // one defaults to an empty string.
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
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
    // Example: {"message":"x","language":"y"} leaves bit 0 set (0xfffffff9), so id falls back to
    // 0L through the defaults constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were read, invoke the constructor directly
      return ReplyMessageApiModel(
        id = id as Long,
        message = message as String,
        language = language as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ReplyMessageApiModel> = this.constructorRef ?:
          ReplyMessageApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then the mask, then null for the marker parameter.
      return localConstructor.newInstance(
        id,
        message,
        language,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Emits all three names even when their values equal the defaults.
   */
  public override fun toJson(writer: JsonWriter, value_: ReplyMessageApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }

  /**
   * 42 is 21 for the prefix, 20 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ReplyMessageApiModel").append(')')
  }
}
