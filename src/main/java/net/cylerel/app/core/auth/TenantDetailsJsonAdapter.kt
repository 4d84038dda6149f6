/*
 * Reads and writes TenantDetails as a JSON object with four snake_case string keys, using one
 * nullable string adapter for every key. fromJson matches each key by its index in options, clears
 * that index's bit in a mask and skips unknown keys. When all four keys were seen it calls the
 * primary constructor. Otherwise it calls the reflective default-argument constructor, cached
 * after the first lookup, so missing keys take their declared defaults. toJson rejects null and
 * writes the four keys in a fixed order.
 */
package net.cylerel.app.core.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TenantDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<TenantDetails>() {
  /**
   * Index order here sets both the branch and the mask bit: cluster_url is 0, cluster_name 1,
   * tenant_name 2 and content_url 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cluster_url",
      "cluster_name", "tenant_name", "content_url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cluster_url")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TenantDetails")
      append(')')
  }

  @Volatile
  private var constructorRef: Constructor<TenantDetails>? = null

  public override fun fromJson(reader: JsonReader): TenantDetails? {
    var clusterUrl: String? = null
    var clusterName: String? = null
    var tenantName: String? = null
    var contentUrl: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clusterUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clusterName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tenantName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          contentUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 through 3 are all cleared, that is, every key appeared, even if its
    // value was null.
    if (mask0 == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return TenantDetails(
        cluster_url = clusterUrl as String?,
        cluster_name = clusterName as String?,
        tenant_name = tenantName as String?,
        content_url = contentUrl as String?
      )
    } else {
      // Example: with only cluster_url and tenant_name present the mask is 0xfffffffa, and its set
      // bits 1 and 3 make cluster_name and content_url take their defaults.
      val localConstructorRef = this.constructorRef
          ?: TenantDetails::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructorRef.newInstance(
          clusterUrl,
          clusterName,
          tenantName,
          contentUrl,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: TenantDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cluster_url")
    nullableStringAdapter.toJson(writer, value.cluster_url)
    writer.name("cluster_name")
    nullableStringAdapter.toJson(writer, value.cluster_name)
    writer.name("tenant_name")
    nullableStringAdapter.toJson(writer, value.tenant_name)
    writer.name("content_url")
    nullableStringAdapter.toJson(writer, value.content_url)
    writer.endObject()
  }
}
