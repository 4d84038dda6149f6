/*
 * Converts PagedResponse<T> to and from JSON through Moshi, with the element type T supplied when
 * the adapter is built. fromJson reads the six known keys in any order into locals and clears one
 * bit of mask0 for each key it sees. If every key was present, it calls the constructor directly.
 * Otherwise it passes the mask to Kotlin's synthetic defaults constructor, so absent keys take
 * their declared defaults. That constructor is found once by reflection and kept in
 * constructorRef, while toJson writes all six keys in a fixed order.
 */
package net.cylerel.app.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * [JsonAdapter] for [PagedResponse].
 */
class PagedResponseJsonAdapter<T : Any>(
  moshi: Moshi,
  types: Array<out Type>,
) : JsonAdapter<PagedResponse<T>>() {

  /**
   * Moshi passes one Type per generic parameter and the adapter has only T, so a request for
   * PagedResponse<Foo> gives types as [Foo]. Any other count is rejected here, before types[0] is
   * read below.
   */
  init {
    if (types.size != 1) {
      throw kotlin.IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}")
    }
  }

  /**
   * selectName returns a name's index in this list, so this order fixes the branch numbers 0 to 5
   * in fromJson and the mask bit each branch clears.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("totalSize", "pageSize", "page", "items", "result", "statusCode")

  /**
   * This single non-null Int adapter serves totalSize, pageSize, page and statusCode alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "totalSize")

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "result")

  /**
   * Filled on the first read that lacks a key. Concurrent first reads may each reflect the
   * constructor, but they all store an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<PagedResponse<T>>? = null

  override fun fromJson(reader: JsonReader): PagedResponse<T> {
    var totalSize: Int = 0
    var pageSize: Int = 0
    var page: Int = 0
    var items: List<T>? = null
    var result: String? = null
    var statusCode: Int = 0
    // All 32 bits start set and each known key clears its own bit, so reading only totalSize gives
    // 0xfffffffe and reading all six gives 0xffffffc0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null field throws at once, naming the field and reader path,
          // instead of falling back to a default. A repeated key overwrites the earlier value, and
          // its bit is already clear.
          totalSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSize", "totalSize", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          items = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If page and items were missing, bits 2 and 3 stay set, mask0 is 0xffffffcc and the
    // reflective path runs. The casts below are reached only when items and result were both read.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PagedResponse<T>(
        totalSize = totalSize,
        pageSize = pageSize,
        page = page,
        items = items as List<T>,
        result = result as String,
        statusCode = statusCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PagedResponse<T>> = this.constructorRef ?:
          (PagedResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PagedResponse<T>>).also { this.constructorRef = it }
      // The arguments follow the declared parameter order, then the mask and a null marker. Absent
      // values go in as their placeholder zero or null, and for each set bit the constructor uses
      // the declared default instead.
      return localConstructor.newInstance(
          totalSize,
          pageSize,
          page,
          items,
          result,
          statusCode,
          mask0,
          null
      )
    }
  }

  /**
   * Null is rejected here rather than written as JSON null; callers that need null handling wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PagedResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalSize")
    intAdapter.toJson(writer, value.totalSize)
    writer.name("pageSize")
    intAdapter.toJson(writer, value.pageSize)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("items")
    listOfTNullableAnyAdapter.toJson(writer, value.items)
    writer.name("result")
    stringAdapter.toJson(writer, value.result)
    writer.name("statusCode")
    intAdapter.toJson(writer, value.statusCode)
    writer.endObject()
  }

  /**
   * Capacity 35 is exactly the result's length: 21 for the prefix, 13 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PagedResponse").append(')')
    }
}
