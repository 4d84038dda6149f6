/*
 * Converts DataSyncStateEventSettingApiModel to and from a JSON object through Moshi. fromJson
 * reads the three keys in any order and clears one mask bit for each key it finds. It builds the
 * object directly when all three keys appeared. Otherwise it uses the cached default-argument
 * constructor, so missing keys get the class defaults. toJson writes every key in a fixed order.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DataSyncStateEventSettingApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DataSyncStateEventSettingApiModel>() {
  /**
   * The position of each name here selects the when branch and the mask bit in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hoursToSync", "eventTypes",
      "disable")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hoursToSync")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "eventTypes")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disable")

  @Volatile
  private var constructorRef: Constructor<DataSyncStateEventSettingApiModel>? = null

  override fun fromJson(reader: JsonReader): DataSyncStateEventSettingApiModel {
    var hoursToSync: Int? = 0
    // Starts as null; if the key is absent, bit 1 stays set and the constructor substitutes the
    // empty-list default, so this null never reaches the object.
    var eventTypes: List<String>? = null
    var disable: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hoursToSync = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hoursToSync",
              "hoursToSync", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for eventTypes throws rather than yielding an empty list.
          eventTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTypes", "eventTypes", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          disable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disable", "disable",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff8 only when bits 0 to 2 are clear. For example, a body holding only
    // hoursToSync and disable leaves 0xfffffffd, so eventTypes falls back to its default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters have defaults, no need to instantiate DefaultConstructorMarker
      return DataSyncStateEventSettingApiModel(
        hoursToSync = hoursToSync!!,
        eventTypes = eventTypes as List<String>,
        disable = disable!!
      )
    } else {
      @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef
      if (constructor == null) {
        // The parameters are the three properties, then the mask, then the marker slot passed as
        // null.
        constructor =
            DataSyncStateEventSettingApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      return constructor.newInstance(
          hoursToSync,
          eventTypes,
          disable,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DataSyncStateEventSettingApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hoursToSync")
    intAdapter.toJson(writer, value_.hoursToSync)

    writer.name("eventTypes")
    listOfStringAdapter.toJson(writer, value_.eventTypes)

    writer.name("disable")
    booleanAdapter.toJson(writer, value_.disable)

    writer.endObject()
  }

  /**
   * The capacity of 55 is the exact length: 21 for the prefix, 33 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DataSyncStateEventSettingApiModel").append(')') }
}
