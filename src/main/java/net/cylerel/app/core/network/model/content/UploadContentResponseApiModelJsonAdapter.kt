/*
 * Maps an upload response JSON object to UploadContentResponseApiModel and back, reading and
 * writing only its contents key. The nested object is handed to the adapter Moshi supplies for
 * UploadContentsApiModel, so errors inside it come from that adapter. Other keys are skipped, and
 * a missing or null contents throws.
 */
package net.cylerel.app.core.network.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadContentResponseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadContentResponseApiModel>() {
  /**
   * Index 0 here is the contents branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  private val uploadContentsApiModelAdapter: JsonAdapter<UploadContentsApiModel> =
      moshi.adapter(UploadContentsApiModel::class.java, emptySet(), "contents")

  override fun toString(): String = "GeneratedJsonAdapter(UploadContentResponseApiModel)"

  override fun fromJson(reader: JsonReader): UploadContentResponseApiModel {
    var contents: UploadContentsApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contents = uploadContentsApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check for contents comes only after the whole object is read, so its place among the
    // other keys does not matter.
    return UploadContentResponseApiModel(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadContentResponseApiModel?) {
    // Writing a null response throws instead of emitting JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    uploadContentsApiModelAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
