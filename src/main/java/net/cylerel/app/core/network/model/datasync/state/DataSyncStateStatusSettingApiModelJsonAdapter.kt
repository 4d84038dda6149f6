/*
 * Converts between JSON objects and DataSyncStateStatusSettingApiModel, whose only property is
 * disable. fromJson uses a mask to record whether the name appeared. If it did, the model is built
 * directly; if not, it is built through a cached defaults constructor. toJson always writes the
 * one property.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DataSyncStateStatusSettingApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DataSyncStateStatusSettingApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("disable")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disable")

  @Volatile
  private var constructorRef: Constructor<DataSyncStateStatusSettingApiModel>? = null

  override fun fromJson(reader: JsonReader): DataSyncStateStatusSettingApiModel {
    var disable: Boolean = false
    // A set bit marks a property that was absent and takes its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for disable throws here and stops the read.
          disable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disable",
              "disable", reader)
          // Assigning -2 directly clears bit 0, the only property's bit, which gives the same
          // result as -1 and ~1.
          mask = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means disable was present; an empty object {} leaves the mask at -1.
    if (mask == -2) {
      return DataSyncStateStatusSettingApiModel(
          disable = disable
      )
    }
    // The constructor is found once by reflection and cached. Its parameters are the Boolean, the
    // mask Int and the DefaultConstructorMarker type.
    val localConstructor: Constructor<DataSyncStateStatusSettingApiModel> = this.constructorRef
        ?: DataSyncStateStatusSettingApiModel::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // With a mask of -1, the constructor ignores the passed false and uses the declared default,
    // which is also false.
    return localConstructor.newInstance(disable, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: DataSyncStateStatusSettingApiModel?): Unit {
    // A null model is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disable")
    booleanAdapter.toJson(writer, value.disable)
    writer.endObject()
  }

  /**
   * The starting capacity of 56 equals the length of the label built here.
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("DataSyncStateStatusSettingApiModel").append(')')
  }
}
