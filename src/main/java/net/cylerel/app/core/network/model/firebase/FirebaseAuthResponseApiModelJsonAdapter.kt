/*
 * Converts FirebaseAuthResponseApiModel to and from a JSON object whose keys uid and token are
 * both required and non-null. Reading matches each key against a prebuilt options table and
 * collects the values in locals. The model is built only after the object closes. Writing emits
 * the two keys in fixed order through one shared String adapter.
 */
package net.cylerel.app.core.network.model.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirebaseAuthResponseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FirebaseAuthResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "uid")

  override fun fromJson(reader: JsonReader): FirebaseAuthResponseApiModel {
    var uid: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while a key that never appears fails later at
        // construction; a repeated key overwrites the earlier value.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FirebaseAuthResponseApiModel(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FirebaseAuthResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * The capacity of 50 is the exact length: 21 characters for the prefix, 28 for the class name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("FirebaseAuthResponseApiModel").append(')') }
}
