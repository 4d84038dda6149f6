/*
 * Converts TenantsResponseApiModel to and from a JSON object with Moshi, using list adapters built
 * from parameterized List types. fromJson clears one mask bit for each list it reads. It calls the
 * primary constructor only when both lists were present; otherwise it reflectively calls the
 * defaults constructor, which fills in empty lists. toJson always writes both lists.
 */
package net.cylerel.app.core.network.model.tenant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TenantsResponseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TenantsResponseApiModel>() {
  /**
   * Positions in this list, 0 for possibleTenants and 1 for availableTenants, drive the branches
   * of fromJson; any unmatched name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("possibleTenants",
      "availableTenants")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "possibleTenants")

  private val listOfAvailableTenantResponseApiModelAdapter:
      JsonAdapter<List<AvailableTenantResponseApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailableTenantResponseApiModel::class.java), emptySet(), "availableTenants")

  /**
   * Looked up lazily and cached, so reflection runs only on the first decode that lacks a field.
   */
  @Volatile
  private var constructorRef: Constructor<TenantsResponseApiModel>? = null

  override fun fromJson(reader: JsonReader): TenantsResponseApiModel {
    var possibleTenants: List<String>? = null
    var availableTenants: List<AvailableTenantResponseApiModel>? = null
    // Bit 0 tracks possibleTenants and bit 1 tracks availableTenants; a bit is cleared once that
    // list has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for either list throws rather than falling back to emptyList().
          possibleTenants = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("possibleTenants", "possibleTenants", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          availableTenants = listOfAvailableTenantResponseApiModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("availableTenants", "availableTenants", reader)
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
    // For example, a response with only availableTenants gives mask0 = -3, so possibleTenants
    // reaches the defaults constructor as null with bit 0 set and becomes an empty list.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TenantsResponseApiModel(
          possibleTenants = possibleTenants as List<String>,
          availableTenants = availableTenants as List<AvailableTenantResponseApiModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TenantsResponseApiModel> = this.constructorRef ?:
          TenantsResponseApiModel::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          possibleTenants,
          availableTenants,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TenantsResponseApiModel?) {
    // Null values are rejected; nullSafe() must wrap this adapter to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("possibleTenants")
    listOfStringAdapter.toJson(writer, value_.possibleTenants)
    writer.name("availableTenants")
    listOfAvailableTenantResponseApiModelAdapter.toJson(writer, value_.availableTenants)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TenantsResponseApiModel").append(')')
      }
}
