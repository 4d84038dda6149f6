/*
 * Reads and writes ThingSearchFilterApiModel as a JSON object whose four keys must all be non-null
 * strings. A single String adapter from Moshi serves every field. fromJson collects values into
 * nullable locals and checks them only after the object closes, so keys may arrive in any order.
 * toJson emits the four keys in declaration order.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ThingSearchFilterApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ThingSearchFilterApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bucketName", "field", "value",
      "operation")

  /**
   * Shared by all four keys; a JSON null comes back as null, which fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bucketName")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ThingSearchFilterApiModel").append(')') }

  override fun fromJson(reader: JsonReader): ThingSearchFilterApiModel {
    var bucketName: String? = null
    var field: String? = null
    var value: String? = null
    var operation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once, naming the key and reader path, rather than waiting
        // for the missing-key check.
        0 -> bucketName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bucketName",
            "bucketName", reader)

        1 -> field = stringAdapter.fromJson(reader) ?: throw unexpectedNull("field_", "field",
            reader)
        2 -> value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
            reader)
        3 -> operation = stringAdapter.fromJson(reader) ?: throw unexpectedNull("operation",
            "operation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, and the missingProperty check throws. For
    // example, an object lacking operation fails here even when the other three keys are valid.
    return ThingSearchFilterApiModel(
        bucketName = bucketName ?: throw missingProperty("bucketName", "bucketName", reader),
        field = field ?: throw missingProperty("field_", "field", reader),
        value = value ?: throw missingProperty("value__", "value", reader),
        operation = operation ?: throw missingProperty("operation", "operation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ThingSearchFilterApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bucketName")
    stringAdapter.toJson(writer, value.bucketName)
    writer.name("field")
    stringAdapter.toJson(writer, value.field)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("operation")
    stringAdapter.toJson(writer, value.operation)
    writer.endObject()
  }
}
