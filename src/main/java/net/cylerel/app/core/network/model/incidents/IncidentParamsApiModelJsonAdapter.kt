/*
 * Reads and writes IncidentParamsApiModel as a JSON object with a single ids array of longs.
 * fromJson records in a one-bit mask whether ids appeared. If it did not, fromJson builds the
 * object through the reflective defaults constructor so the empty-list default applies.
 */
package net.cylerel.app.core.network.model.incidents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class IncidentParamsApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IncidentParamsApiModel>() {
  @Volatile
  private var constructorRef: Constructor<IncidentParamsApiModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("ids")

  /**
   * The element type is boxed Long because List<Long> holds objects.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "ids")

  public override fun fromJson(reader: JsonReader): IncidentParamsApiModel {
    var ids: List<Long>? = null
    // A cleared bit marks a parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null ids value throws rather than becoming an empty list; only an absent key gets
          // the default.
          ids = listOfLongAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ids", "ids", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe has every bit set except bit 0, which means ids was read. Example: {} keeps mask0
    // at -1 and yields ids = emptyList().
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were read, invoke the constructor directly
      return IncidentParamsApiModel(
        ids = ids as List<Long>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<IncidentParamsApiModel> = this.constructorRef ?:
          IncidentParamsApiModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // With bit 0 set, the constructor ignores the null ids passed here and uses the default.
      return localConstructor.newInstance(
        ids,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: IncidentParamsApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    listOfLongAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }

  /**
   * 44 is 21 for the prefix, 22 for the name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("IncidentParamsApiModel").append(')')
  }
}
