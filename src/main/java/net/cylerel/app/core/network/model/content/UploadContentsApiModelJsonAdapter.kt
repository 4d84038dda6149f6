/*
 * Reads and writes the object that pairs the preview and original upload content records as
 * UploadContentsApiModel. One adapter for UploadContentApiModel serves both keys, so each nested
 * object must have the same four required fields. Keys may come in any order, and unknown ones are
 * skipped. Both preview and original must be present and non-null before the model is built.
 */
package net.cylerel.app.core.network.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadContentsApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadContentsApiModel>() {
  /**
   * Indices 0 and 1 map to preview and original in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preview", "original")

  /**
   * Requested under the name preview but also used for original.
   */
  private val uploadContentApiModelAdapter: JsonAdapter<UploadContentApiModel> =
      moshi.adapter(UploadContentApiModel::class.java, emptySet(), "preview")

  override fun toString(): String = "GeneratedJsonAdapter(UploadContentsApiModel)"

  override fun fromJson(reader: JsonReader): UploadContentsApiModel {
    var preview: UploadContentApiModel? = null
    var original: UploadContentApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preview = uploadContentApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("preview", "preview", reader)
        1 -> original = uploadContentApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("original", "original", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If original is absent, for example, the preview read earlier is dropped and missingProperty
    // throws.
    return UploadContentsApiModel(
        preview = preview ?: throw Util.missingProperty("preview", "preview", reader),
        original = original ?: throw Util.missingProperty("original", "original", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadContentsApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // preview is always written before original.
    writer.name("preview")
    uploadContentApiModelAdapter.toJson(writer, value.preview)
    writer.name("original")
    uploadContentApiModelAdapter.toJson(writer, value.original)
    writer.endObject()
  }
}
