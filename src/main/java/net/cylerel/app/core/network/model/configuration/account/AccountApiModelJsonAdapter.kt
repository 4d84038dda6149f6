/*
 * Converts AccountApiModel to and from a JSON object with Moshi. It matches each key by its index
 * in one fixed name table and hands the value to a per-type adapter built once in the constructor.
 * fromJson collects values into nullable locals, then fills defaults for keys that never appeared;
 * toJson always writes all eight keys in the same order. A missing key and an explicit JSON null
 * differ for id, nodeId, accountNodeType and status: the first yields the default, the second
 * throws.
 */
package net.cylerel.app.core.network.model.configuration.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.account.AccountType

class AccountApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountApiModel>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the when
   * branches in fromJson: 0 is id and 7 is status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nodeId", "uuid",
      "parentId", "name", "accountNodeType", "description", "status")

  /**
   * The last argument only names the property in Moshi's error messages; this one adapter also
   * serves nodeId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "parentId")

  private val accountTypeAdapter: JsonAdapter<AccountType> =
      moshi.adapter(AccountType::class.java, emptySet(), "accountNodeType")

  private val activityStatusAdapter: JsonAdapter<ActivityStatus> =
      moshi.adapter(ActivityStatus::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(AccountApiModel)"

  override fun fromJson(reader: JsonReader): AccountApiModel {
    var id: Long? = null
    var nodeId: Long? = null
    var uuid: String? = null
    var parentId: Long? = null
    var name: String? = null
    var accountNodeType: AccountType? = null
    var description: String? = null
    var status: ActivityStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch overwrites its local, so a key repeated in the input keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null is rejected with the JsonDataException from Util.unexpectedNull, so
        // {"id": null} fails while {} gives id 0.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> nodeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId",
            reader)
        2 -> uuid = nullableStringAdapter.fromJson(reader)
        3 -> parentId = nullableLongAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> accountNodeType = accountTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountNodeType", "accountNodeType", reader)
        6 -> description = nullableStringAdapter.fromJson(reader)
        7 -> status = activityStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
      }
    }
    reader.endObject()
    // A local that is still null means the key was absent. For example, {"id": 5} yields nodeId 0,
    // accountNodeType NONE and status NONE, while uuid, parentId, name and description stay null.
    return AccountApiModel(
        id = id ?: 0L,
        nodeId = nodeId ?: 0L,
        uuid = uuid,
        parentId = parentId,
        name = name,
        accountNodeType = accountNodeType ?: AccountType.NONE,
        description = description,
        status = status ?: ActivityStatus.NONE
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("nodeId")
    longAdapter.toJson(writer, value_.nodeId)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("parentId")
    nullableLongAdapter.toJson(writer, value_.parentId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("accountNodeType")
    accountTypeAdapter.toJson(writer, value_.accountNodeType)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("status")
    activityStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
