/*
 * Converts one upload content record between a JSON object and UploadContentApiModel, using the
 * keys id, fullUrl, mimeType and contentStatus. fromJson stores each key it finds in a nullable
 * local and builds the model only after the object closes, so the keys may arrive in any order.
 * toJson writes all four keys in a fixed order. Both string fields share one String adapter, and
 * the status goes through the adapter Moshi supplies for ContentStatus.
 */
package net.cylerel.app.core.network.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.content.ContentStatus

class UploadContentApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadContentApiModel>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is id, 1 fullUrl, 2 mimeType,
   * 3 contentStatus.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullUrl", "mimeType",
      "contentStatus")

  /**
   * Asks for the primitive int type, so id must be a JSON number and cannot be null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Requested under the name fullUrl but also used for mimeType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullUrl")

  private val contentStatusAdapter: JsonAdapter<ContentStatus> =
      moshi.adapter(ContentStatus::class.java, emptySet(), "contentStatus")

  override fun toString(): String = "GeneratedJsonAdapter(UploadContentApiModel)"

  override fun fromJson(reader: JsonReader): UploadContentApiModel {
    var id: Int? = null
    var fullUrl: String? = null
    var mimeType: String? = null
    var contentStatus: ContentStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins, and an explicit JSON
      // null for any known key throws at once.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> fullUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullUrl",
            "fullUrl", reader)
        2 -> mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
            "mimeType", reader)
        3 -> contentStatus = contentStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contentStatus", "contentStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws here, so {"id":1,"fullUrl":"u","mimeType":"m"} fails
    // on contentStatus.
    return UploadContentApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fullUrl = fullUrl ?: throw Util.missingProperty("fullUrl", "fullUrl", reader),
        mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
        contentStatus = contentStatus ?:
            throw Util.missingProperty("contentStatus", "contentStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadContentApiModel?) {
    // A null model cannot be written directly.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in this order no matter how they were ordered when read.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("fullUrl")
    stringAdapter.toJson(writer, value.fullUrl)
    writer.name("mimeType")
    stringAdapter.toJson(writer, value.mimeType)
    writer.name("contentStatus")
    contentStatusAdapter.toJson(writer, value.contentStatus)
    writer.endObject()
  }
}
