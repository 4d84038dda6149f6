/*
 * Converts DynamicEntityApiModel to and from a JSON object with Moshi, matching each key by its
 * index in one name table and handing the value to a shared per-type adapter. Every field here is
 * non-null. An explicit JSON null for any of the eight keys throws, while an absent key falls back
 * to 0L, an empty string, NONE or an empty list. toJson writes all eight keys in a fixed order.
 */
package net.cylerel.app.core.network.model.configuration.dynamicentity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.ActivityStatus

class DynamicEntityApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DynamicEntityApiModel>() {
  /**
   * This order must match the when branches in fromJson, because selectName returns the index of
   * the matched key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "uuid", "status", "formReportId", "parentEntityId", "entityName",
      "entityValue", "metaData")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  /**
   * One String adapter serves uuid, entityName and entityValue; the name argument only labels
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  private val activityStatusAdapter: JsonAdapter<ActivityStatus> =
      moshi.adapter(ActivityStatus::class.java, emptySet(), "status")

  /**
   * Building the type with Types.newParameterizedType keeps the element type, so each array item
   * is decoded as a DynamicMetaDataApiModel.
   */
  private val listOfDynamicMetaDataApiModelAdapter: JsonAdapter<List<DynamicMetaDataApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          DynamicMetaDataApiModel::class.java), emptySet(), "metaData")

  override fun toString(): String = "GeneratedJsonAdapter(DynamicEntityApiModel)"

  override fun fromJson(reader: JsonReader): DynamicEntityApiModel {
    var id: Long? = null
    var uuid: String? = null
    var status: ActivityStatus? = null
    var formReportId: Long? = null
    var parentEntityId: Long? = null
    var entityName: String? = null
    var entityValue: String? = null
    var metaData: List<DynamicMetaDataApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is consumed, nested arrays or objects included, so the loop stays
          // aligned on the next name.
          reader.skipValue()
        }
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        2 -> status = activityStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        3 -> formReportId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formReportId",
            "formReportId", reader)
        4 -> parentEntityId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("parentEntityId", "parentEntityId", reader)
        5 -> entityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityName",
            "entityName", reader)
        6 -> entityValue = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entityValue", "entityValue", reader)
        // An empty array gives an empty list, but "metaData": null throws, as it does for every
        // other key in this model.
        7 -> metaData = listOfDynamicMetaDataApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("metaData", "metaData", reader)
      }
    }
    reader.endObject()
    // For example, {"id": 3, "entityName": "x"} yields uuid "", status NONE, formReportId 0,
    // parentEntityId 0, entityValue "" and no metadata.
    return DynamicEntityApiModel(
        id = id ?: 0L,
        uuid = uuid ?: "",
        status = status ?: ActivityStatus.NONE,
        formReportId = formReportId ?: 0L,
        parentEntityId = parentEntityId ?: 0L,
        entityName = entityName ?: "",
        entityValue = entityValue ?: "",
        metaData = metaData ?: emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value_: DynamicEntityApiModel?) {
    // Only a null top-level value is rejected here; a caller that must write null has to wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("status")
    activityStatusAdapter.toJson(writer, value_.status)
    writer.name("formReportId")
    longAdapter.toJson(writer, value_.formReportId)
    writer.name("parentEntityId")
    longAdapter.toJson(writer, value_.parentEntityId)
    writer.name("entityName")
    stringAdapter.toJson(writer, value_.entityName)
    writer.name("entityValue")
    stringAdapter.toJson(writer, value_.entityValue)
    writer.name("metaData")
    listOfDynamicMetaDataApiModelAdapter.toJson(writer, value_.metaData)
    writer.endObject()
  }
}
