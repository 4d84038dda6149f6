/*
 * Converts WelleToActivitySearchParamsApiModel to and from JSON through Moshi adapters built once
 * per property type. fromJson reads names in any order, stores values in locals and clears one
 * mask bit per property seen. If all seven appeared it calls the primary constructor; otherwise a
 * default-argument constructor, found by reflection and cached in constructorRef, fills absent
 * properties with their defaults. toJson writes the names in a fixed order.
 */
package net.cylerel.app.core.network.model.unscheduled

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.network.model.search.SearchParamsSortingFieldApiModel
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Json adapter for [WelleToActivitySearchParamsApiModel], generated at compile-time.
 */
class WelleToActivitySearchParamsApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelleToActivitySearchParamsApiModel>() {
  /**
   * selectName returns a position in this list, so its order fixes the when branches in fromJson,
   * page 0 to sortingFields 6; unlisted names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page", "pageSize",
      "formName", "createdDateFrom", "createdDateTo", "accountIds", "sortingFields")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "formName")

  /**
   * One Date adapter serves both date bounds; the date format is whichever Date adapter the Moshi
   * instance has registered.
   */
  @Suppress("DEPRECATION")
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "createdDateFrom")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "accountIds")

  private val nullableListOfSearchParamsSortingFieldApiModelAdapter:
      JsonAdapter<List<SearchParamsSortingFieldApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchParamsSortingFieldApiModel::class.java), emptySet(), "sortingFields")

  @Volatile
  private var constructorRef: Constructor<WelleToActivitySearchParamsApiModel>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(
    reader: JsonReader
  ): WelleToActivitySearchParamsApiModel {
    var page: Int? = 0
    var pageSize: Int? = 0
    var formName: String? = null
    var createdDateFrom: Date? = null
    var createdDateTo: Date? = null
    var accountIds: List<Long>? = null
    var sortingFields: List<SearchParamsSortingFieldApiModel>? = null

    // All bits start set, and reading a property clears its bit, page bit 0 to sortingFields bit
    // 6. Example: only page and formName give -1 and not 1 and not 4 = -6.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // page is non-nullable, so a null result throws the error from unexpectedNull instead of
          // being stored.
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          formName = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          createdDateFrom = nullableDateAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          createdDateTo = nullableDateAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          accountIds = nullableListOfLongAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          sortingFields = nullableListOfSearchParamsSortingFieldApiModelAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven properties were present, so no defaults are needed.
    if (mask == -128) {
      return WelleToActivitySearchParamsApiModel(
        page = page as Int,
        pageSize = pageSize as Int,
        formName = formName,
        createdDateFrom = createdDateFrom,
        createdDateTo = createdDateTo,
        accountIds = accountIds,
        sortingFields = sortingFields
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WelleToActivitySearchParamsApiModel> =
          this.constructorRef ?: WelleToActivitySearchParamsApiModel::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, String::class.java, Date::class.java, Date::class.java, List::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits make this constructor use the declared default for those parameters, so
      // their placeholder locals are ignored, and null fills the marker slot. With mask -6,
      // pageSize, both dates, accountIds and sortingFields take defaults.
      return localConstructor.newInstance(
          page,
          pageSize,
          formName,
          createdDateFrom,
          createdDateTo,
          accountIds,
          sortingFields,
          mask,
          null
      )
    }
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: WelleToActivitySearchParamsApiModel?):
      Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in a fixed order; for null properties the writer drops the name unless
    // serializeNulls is enabled.
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("pageSize")
    intAdapter.toJson(writer, value.pageSize)
    writer.name("formName")
    nullableStringAdapter.toJson(writer, value.formName)
    writer.name("createdDateFrom")
    nullableDateAdapter.toJson(writer, value.createdDateFrom)
    writer.name("createdDateTo")
    nullableDateAdapter.toJson(writer, value.createdDateTo)
    writer.name("accountIds")
    nullableListOfLongAdapter.toJson(writer, value.accountIds)
    writer.name("sortingFields")
    nullableListOfSearchParamsSortingFieldApiModelAdapter.toJson(writer, value.sortingFields)
    writer.endObject()
  }

  /**
   * 65 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("WelleToActivitySearchParamsApiModel")
      append(')') } }
