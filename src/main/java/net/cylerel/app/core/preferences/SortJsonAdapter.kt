/*
 * Converts Sort to and from a JSON object keyed tenant, userId and type. Moshi supplies the
 * String, primitive long and IncidentFeedSortType delegates once, at construction. fromJson
 * accepts the keys in any order, skips unknown ones, and creates the Sort only after endObject. A
 * null value throws on the spot, and an absent key throws at the end. toJson rejects a null Sort
 * unless the adapter is wrapped with nullSafe.
 */
package net.cylerel.app.core.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.IncidentFeedSortType

public class SortJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Sort>() {
  /**
   * Indices 0, 1 and 2 from selectName map to tenant, userId and type in this order. Keep the when
   * branches in step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tenant",
      "userId",
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tenant")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val incidentFeedSortTypeAdapter: JsonAdapter<IncidentFeedSortType> =
      moshi.adapter(IncidentFeedSortType::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): Sort {
    var tenant: String? = null
    var userId: Long? = null
    var type: IncidentFeedSortType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> tenant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenant", "tenant",
            reader)
        1 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        2 -> type = incidentFeedSortTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"tenant":"a","type":…} without userId, the userId line throws missingProperty. No Sort
    // is built.
    return Sort(
        tenant = tenant ?: throw Util.missingProperty("tenant", "tenant", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Sort?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tenant")
    stringAdapter.toJson(writer, value_.tenant)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("type")
    incidentFeedSortTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 26 = 21 characters of prefix + 4 for Sort + 1 for ')'.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Sort").append(')') }
}
