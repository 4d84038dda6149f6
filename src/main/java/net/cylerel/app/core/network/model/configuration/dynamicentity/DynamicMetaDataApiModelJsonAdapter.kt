/*
 * Converts DynamicMetaDataApiModel to and from a JSON object with the keys id, key and value: one
 * long and two strings. fromJson gathers each key into its own nullable local and builds the model
 * once, after the object ends. toJson writes the three keys in that same order.
 */
package net.cylerel.app.core.network.model.configuration.dynamicentity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for DynamicMetaDataApiModel, laid out as Moshi's code generator writes it (as
 * DynamicEntityApiModelJsonAdapter, which reads a list of these): an absent key keeps the default,
 * an explicit JSON null throws.
 */
class DynamicMetaDataApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DynamicMetaDataApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "value")

  /**
   * The third argument only names the field in Moshi's lookup errors. The string adapter below
   * serves both key and value.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "key")

  override fun toString(): String = "GeneratedJsonAdapter(DynamicMetaDataApiModel)"

  override fun fromJson(reader: JsonReader): DynamicMetaDataApiModel {
    // Each local stays null until its key is read; a repeated key overwrites the earlier value.
    var id: Long? = null
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
      }
    }
    reader.endObject()
    // A missing key falls back here rather than to the class's own defaults. For example,
    // {"key":"a"} yields id 0, key "a" and an empty value.
    return DynamicMetaDataApiModel(id = id ?: 0L, key = key ?: "", value = value ?: "")
  }

  override fun toJson(writer: JsonWriter, value_: DynamicMetaDataApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
