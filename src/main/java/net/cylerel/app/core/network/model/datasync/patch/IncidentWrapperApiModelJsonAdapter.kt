/*
 * Converts IncidentWrapperApiModel to and from a JSON object with Moshi. A delegate adapter for
 * each field is resolved once, at construction. fromJson reads names through the options table
 * into local variables and then builds the model. toJson writes the same four names in a fixed
 * order.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.network.model.incident.IncidentApiModel
import net.cylerel.app.core.network.model.incident.IncidentFeedApiModel
import net.cylerel.app.core.network.model.incident.IncidentHistoryApiModel

class IncidentWrapperApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IncidentWrapperApiModel>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson, or values land in the wrong variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feed", "incident",
      "histories", "accessGroupNodeIds")

  private val nullableIncidentFeedApiModelAdapter: JsonAdapter<IncidentFeedApiModel?> =
      moshi.adapter(IncidentFeedApiModel::class.java, emptySet(), "feed")

  private val nullableIncidentApiModelAdapter: JsonAdapter<IncidentApiModel?> =
      moshi.adapter(IncidentApiModel::class.java, emptySet(), "incident")

  private val listOfIncidentHistoryApiModelAdapter:
      JsonAdapter<List<IncidentHistoryApiModel>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, IncidentHistoryApiModel::class.java), emptySet(), "histories")

  private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Long::class.javaObjectType), emptySet(), "accessGroupNodeIds")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("IncidentWrapperApiModel").append(')') }

  /**
   * A missing key leaves its local at null, and the model defaults fill it in at the end. A
   * repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): IncidentWrapperApiModel {
    var feed: IncidentFeedApiModel? = null
    var incident: IncidentApiModel? = null
    var histories: List<IncidentHistoryApiModel>? = null
    var accessGroupNodeIds: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> feed = nullableIncidentFeedApiModelAdapter.fromJson(reader)
        1 -> incident = nullableIncidentApiModelAdapter.fromJson(reader)
        // An explicit JSON null for a list is rejected with a JsonDataException, while an absent
        // key is accepted: {"histories":null} throws, but {} yields an empty list.
        2 -> histories = listOfIncidentHistoryApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("histories", "histories", reader)
        3 -> accessGroupNodeIds = listOfLongAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessGroupNodeIds", "accessGroupNodeIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run first for
          // skipValue to drop that name's value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IncidentWrapperApiModel(
        feed = feed,
        incident = incident,
        histories = histories ?: emptyList(),
        accessGroupNodeIds = accessGroupNodeIds ?: emptyList(),
    )
  }

  /**
   * All four names are always written. Whether a null feed or incident appears as JSON null or is
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: IncidentWrapperApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feed")
    nullableIncidentFeedApiModelAdapter.toJson(writer, value.feed)
    writer.name("incident")
    nullableIncidentApiModelAdapter.toJson(writer, value.incident)
    writer.name("histories")
    listOfIncidentHistoryApiModelAdapter.toJson(writer, value.histories)
    writer.name("accessGroupNodeIds")
    listOfLongAdapter.toJson(writer, value.accessGroupNodeIds)
    writer.endObject()
  }
}
