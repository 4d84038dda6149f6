/*
 * Converts AlneMexApiModel to and from a JSON object with Moshi, handing each property to a
 * sub-adapter taken from the Moshi instance at construction. fromJson reads names in any order and
 * clears a bit for each property it finds. It then calls the primary constructor, or, if any
 * property was absent, the Kotlin defaults constructor found by reflection. toJson writes all
 * three properties in a fixed order.
 */
package net.cylerel.app.core.network.model.tenant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlneMexApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AlneMexApiModel>() {
  /**
   * selectName returns a name's position in this list, so 0, 1 and 2 select the branches in
   * fromJson, and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "configuration",
      "licence")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val tenantConfigurationApiModelAdapter: JsonAdapter<TenantConfigurationApiModel> =
      moshi.adapter(TenantConfigurationApiModel::class.java, emptySet(), "configuration")

  private val tenantLicenceApiModelAdapter: JsonAdapter<TenantLicenceApiModel> =
      moshi.adapter(TenantLicenceApiModel::class.java, emptySet(), "licence")

  @Volatile
  private var constructorRef: Constructor<AlneMexApiModel>? = null

  override fun fromJson(reader: JsonReader): AlneMexApiModel {
    var key: String? = null
    var configuration: TenantConfigurationApiModel? = null
    var licence: TenantLicenceApiModel? = null
    // Bit 0 stands for key, bit 1 for configuration and bit 2 for licence; starting from -1 leaves
    // all three set until each property is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted here and still counts as present.
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null throws because the property is non-null; only a missing name falls
          // back to the default.
          configuration = tenantConfigurationApiModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("configuration", "configuration", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          licence = tenantLicenceApiModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("licence", "licence", reader)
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
    // For example, JSON holding only key leaves mask0 = -2, so the else branch passes null for
    // configuration and licence, and their still-set bits make the constructor use the defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AlneMexApiModel(
          key = key,
          configuration = configuration as TenantConfigurationApiModel,
          licence = licence as TenantLicenceApiModel
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AlneMexApiModel> = this.constructorRef ?:
          AlneMexApiModel::class.java.getDeclaredConstructor(String::class.java,
          TenantConfigurationApiModel::class.java, TenantLicenceApiModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The final null fills the marker parameter that the defaults constructor requires.
      localConstructor.newInstance(
          key,
          configuration,
          licence,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AlneMexApiModel?) {
    // A null value throws here, so a caller that may hold null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("configuration")
    tenantConfigurationApiModelAdapter.toJson(writer, value_.configuration)
    writer.name("licence")
    tenantLicenceApiModelAdapter.toJson(writer, value_.licence)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AlneMexApiModel").append(')')
      }
}
