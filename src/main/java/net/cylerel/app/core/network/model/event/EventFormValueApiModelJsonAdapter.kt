/*
 * Reads and writes EventFormValueApiModel as a JSON object with optional key and value strings. A
 * single nullable String adapter serves both properties, in both directions. fromJson records the
 * keys it sees in mask0. It calls the plain constructor when both keys appeared; otherwise it
 * calls the cached reflected defaults constructor.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EventFormValueApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventFormValueApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  /**
   * This one adapter instance is used for both key and value, when reading and when writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<EventFormValueApiModel>? = null

  override fun fromJson(reader: JsonReader): EventFormValueApiModel {
    var key: String? = null
    var value_: String? = null
    // Bit 0 is cleared when key is read and bit 1 when value is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. Example: JSON with only key leaves mask0 at
    // 0xfffffffe and takes the reflected path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventFormValueApiModel(
          key = key,
          value = value_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventFormValueApiModel> =
          this.constructorRef ?:
          EventFormValueApiModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is cached after its first lookup, so reflection runs once per adapter
          // instance, apart from racing first calls.
          this.constructorRef = it }
      // Both defaults are null, so the instance built here matches what the direct constructor
      // would give for the same locals.
      return localConstructor.newInstance(
          key,
          value_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventFormValueApiModel?) {
    // A null model throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EventFormValueApiModel").append(')') }
}
