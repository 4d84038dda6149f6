/*
 * Converts DataSyncStateConfigSettingApiModel to and from a JSON object through Moshi. fromJson
 * accepts the keys in any order and records in a bit mask which ones appeared. If all five keys
 * appeared, it calls the plain constructor. Otherwise it calls the Kotlin default-argument
 * constructor, which it finds by reflection and caches, so absent keys take the class defaults.
 * toJson always writes all five keys in declaration order.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.ConfigEntityType

public class DataSyncStateConfigSettingApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DataSyncStateConfigSettingApiModel>() {
  /**
   * The index of each name here is the when branch that fromJson takes and the mask bit that
   * branch clears, so reordering these names means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hoursToSync", "disable",
      "syncInactive", "enableDividedSync", "allowedTypes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hoursToSync")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disable")

  private val listOfConfigEntityTypeAdapter:
      JsonAdapter<List<ConfigEntityType>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigEntityType::class.java), emptySet(), "allowedTypes")

  @Volatile
  private var constructorRef: Constructor<DataSyncStateConfigSettingApiModel>? = null

  override fun fromJson(reader: JsonReader): DataSyncStateConfigSettingApiModel {
    // Each starting value is read only when its key was present; for an absent key the mask bit
    // stays set and the class default wins, so syncInactive still ends up true.
    var hoursToSync: Int? = 0
    var disable: Boolean? = false
    var syncInactive: Boolean? = false
    var enableDividedSync: Boolean? = false
    var allowedTypes: List<ConfigEntityType>? = null
    // Starts with all 32 bits set; bit n is cleared when the key at options index n is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, and a repeated
          // key overwrites the earlier value.
          hoursToSync = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hoursToSync",
              "hoursToSync", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          disable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disable", "disable",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          syncInactive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncInactive",
              "syncInactive", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          enableDividedSync = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableDividedSync",
              "enableDividedSync", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          allowedTypes = listOfConfigEntityTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowedTypes", "allowedTypes", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffe0 only when bits 0 to 4 were all cleared, that is, when every key
    // appeared; a body holding only "disable" leaves 0xfffffffd and takes the else branch.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters have defaults, no need to instantiate DefaultConstructorMarker
      return DataSyncStateConfigSettingApiModel(
        hoursToSync = hoursToSync!!,
        disable = disable!!,
        syncInactive = syncInactive!!,
        enableDividedSync = enableDividedSync!!,
        allowedTypes = allowedTypes as List<ConfigEntityType>
      )
    } else {
      @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef
      if (constructor == null) {
        // The synthetic constructor takes the five properties, then the Int mask, then a
        // DefaultConstructorMarker slot.
        constructor =
            DataSyncStateConfigSettingApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      // The constructor replaces each argument whose mask bit is set with its default; the marker
      // is passed as null.
      return constructor.newInstance(
          hoursToSync,
          disable,
          syncInactive,
          enableDividedSync,
          allowedTypes,
          mask0,
          null)
    }
  }

  /**
   * A null value throws instead of writing JSON null; how allowedTypes appears depends on the
   * ConfigEntityType adapter in the Moshi instance.
   */
  override fun toJson(writer: JsonWriter, value_: DataSyncStateConfigSettingApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hoursToSync")
    intAdapter.toJson(writer, value_.hoursToSync)

    writer.name("disable")
    booleanAdapter.toJson(writer, value_.disable)

    writer.name("syncInactive")
    booleanAdapter.toJson(writer, value_.syncInactive)

    writer.name("enableDividedSync")
    booleanAdapter.toJson(writer, value_.enableDividedSync)

    writer.name("allowedTypes")
    listOfConfigEntityTypeAdapter.toJson(writer, value_.allowedTypes)

    writer.endObject()
  }

  /**
   * The capacity of 56 is the exact result length: 21 for the prefix, 34 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DataSyncStateConfigSettingApiModel").append(')') }
}
