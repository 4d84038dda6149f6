/*
 * Converts MonitorActivityParamsApiModel to and from JSON using the same bitmask scheme as the
 * other adapters: two keys and two mask bits. Whenever either key is absent, it uses the synthetic
 * defaults constructor. Unlike periodIds, pageSize accepts an explicit JSON null.
 */
package net.cylerel.app.core.network.model.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonitorActivityParamsApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonitorActivityParamsApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("periodIds", "pageSize")

  /**
   * periodIds is read as a non-null list of boxed Longs, so a JSON null for the whole list throws
   * instead of yielding the empty-list default.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "periodIds")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "pageSize")

  @Volatile
  private var constructorRef: Constructor<MonitorActivityParamsApiModel>? = null

  override fun fromJson(reader: JsonReader): MonitorActivityParamsApiModel {
    var periodIds: List<Long>? = null
    var pageSize: Long? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          periodIds = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodIds", "periodIds",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null is accepted and still clears bit 1. So {"pageSize": null} and a
          // missing pageSize both end as null, the declared default, though by different
          // constructor paths.
          pageSize = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. With only pageSize present, mask0 is 0xfffffffd,
    // bit 0 stays set and periodIds gets its empty-list default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MonitorActivityParamsApiModel(
          periodIds = periodIds as List<Long>,
          pageSize = pageSize
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MonitorActivityParamsApiModel> =
          this.constructorRef ?:
          MonitorActivityParamsApiModel::class.java.getDeclaredConstructor(List::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup by (List, Long, int, marker) selects the synthetic defaults constructor, not
      // the secondary (Long, List) constructor declared on the model.
      return localConstructor.newInstance(
          periodIds,
          pageSize,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are always written in the order periodIds, then pageSize. Whether a null pageSize appears
   * in the output depends on the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value: MonitorActivityParamsApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("periodIds")
    listOfLongAdapter.toJson(writer, value.periodIds)

    writer.name("pageSize")
    nullableLongAdapter.toJson(writer, value.pageSize)

    writer.endObject()
  }

  /**
   * Capacity 51 is exactly the result's length: 21 for the prefix, 29 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MonitorActivityParamsApiModel").append(')')
    }
}
