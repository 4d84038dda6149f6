/*
 * Turns ThingSearchParamsApiModel into a JSON object and back, with limit and kinds required and
 * filters optional. Each field has its own adapter from Moshi. The filter list hands each element
 * to whatever adapter Moshi resolves for ThingSearchFilterApiModel. fromJson accepts keys in any
 * order, ignores unknown ones, and checks required fields only after the object closes.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ThingSearchParamsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ThingSearchParamsApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "kinds", "filters")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "limit")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can build a List<String> adapter
   * rather than one for a raw list.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "kinds")

  private val nullableListOfThingSearchFilterApiModelAdapter:
      JsonAdapter<List<ThingSearchFilterApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ThingSearchFilterApiModel::class.java),
      emptySet(), "filters")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ThingSearchParamsApiModel").append(')') }

  override fun fromJson(reader: JsonReader): ThingSearchParamsApiModel {
    var limit: Int? = null
    var kinds: List<String>? = null
    var filters: List<ThingSearchFilterApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Int local starts as null so that a missing limit can be told apart from a limit of
        // zero.
        0 -> limit = intAdapter.fromJson(reader) ?: throw unexpectedNull("limit", "limit", reader)
        1 -> kinds = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("kinds", "kinds",
            reader)
        // There is no null check here: a JSON null and an absent filters key both yield null
        // filters.
        2 -> filters = nullableListOfThingSearchFilterApiModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThingSearchParamsApiModel(
        limit = limit ?: throw missingProperty("limit", "limit", reader),
        kinds = kinds ?: throw missingProperty("kinds", "kinds", reader),
        filters = filters
    )
  }

  override fun toJson(writer: JsonWriter, value: ThingSearchParamsApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed as limit, kinds, filters, whatever order the input had.
    writer.beginObject()
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.name("kinds")
    listOfStringAdapter.toJson(writer, value.kinds)
    writer.name("filters")
    nullableListOfThingSearchFilterApiModelAdapter.toJson(writer, value.filters)
    writer.endObject()
  }
}
