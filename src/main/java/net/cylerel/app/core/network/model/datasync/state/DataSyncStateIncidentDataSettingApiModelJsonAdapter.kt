/*
 * Converts DataSyncStateIncidentDataSettingApiModel to and from a JSON object through Moshi.
 * fromJson reads one Int and three Boolean keys in any order, clearing a mask bit for each key it
 * sees. It uses the plain constructor only when all four keys appeared. Otherwise it uses the
 * cached default-argument constructor, which fills in the defaults for missing keys. toJson writes
 * all four keys in declaration order.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DataSyncStateIncidentDataSettingApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DataSyncStateIncidentDataSettingApiModel>() {
  /**
   * Each name's index here is both its when branch and its mask bit in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hoursToSync", "syncInactive",
      "disable", "alwaysUpToDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hoursToSync")

  /**
   * One Boolean adapter serves syncInactive, disable and alwaysUpToDate.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "syncInactive")

  @Volatile
  private var constructorRef: Constructor<DataSyncStateIncidentDataSettingApiModel>? = null

  override fun fromJson(reader: JsonReader): DataSyncStateIncidentDataSettingApiModel {
    var hoursToSync: Int? = 0
    var syncInactive: Boolean? = false
    var disable: Boolean? = false
    var alwaysUpToDate: Boolean? = false
    // Starts with all bits set; reading the key at options index n clears bit n.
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
          syncInactive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncInactive",
              "syncInactive", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null throws, and if a key repeats, its last value is kept.
          disable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disable", "disable",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          alwaysUpToDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alwaysUpToDate",
              "alwaysUpToDate", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four keys appeared. An empty object {} leaves the
    // mask at -1, so every property takes its default.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters have defaults, no need to instantiate DefaultConstructorMarker
      return DataSyncStateIncidentDataSettingApiModel(
        hoursToSync = hoursToSync!!,
        syncInactive = syncInactive!!,
        disable = disable!!,
        alwaysUpToDate = alwaysUpToDate!!
      )
    } else {
      @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef
      if (constructor == null) {
        // The parameter types are the four properties, then the Int mask, then
        // DefaultConstructorMarker.
        constructor =
            DataSyncStateIncidentDataSettingApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      // The set mask bits mark which arguments the constructor replaces with defaults; the marker
      // is null.
      return constructor.newInstance(
          hoursToSync,
          syncInactive,
          disable,
          alwaysUpToDate,
          mask0,
          null)
    }
  }

  /**
   * A null value throws; otherwise all four keys are written, even when they hold default values.
   */
  override fun toJson(writer: JsonWriter, value_: DataSyncStateIncidentDataSettingApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hoursToSync")
    intAdapter.toJson(writer, value_.hoursToSync)

    writer.name("syncInactive")
    booleanAdapter.toJson(writer, value_.syncInactive)

    writer.name("disable")
    booleanAdapter.toJson(writer, value_.disable)

    writer.name("alwaysUpToDate")
    booleanAdapter.toJson(writer, value_.alwaysUpToDate)

    writer.endObject()
  }

  /**
   * The capacity of 62 is the exact length: 21 for the prefix, 40 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("DataSyncStateIncidentDataSettingApiModel").append(')'
      ) }
}
