/*
 * Reads and writes the JSON object for OAuthResponseApiModel through Moshi, mapping access_token,
 * token_type, refresh_token and expires_in to the model's four properties. fromJson matches each
 * name against a fixed options table and decodes values with shared nullable String and Long
 * adapters. It also records in a bit mask which fields appeared. When all four appeared it calls
 * the constructor directly; otherwise it uses a reflective defaults constructor, cached in
 * constructorRef, so absent fields take the model's declared defaults.
 */
package net.cylerel.app.core.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [OAuthResponseApiModel].
 */
internal class OAuthResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<OAuthResponseApiModel>() {
  /**
   * The index order here is what selectName returns, so cases 0 to 3 in fromJson and the mask bits
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "access_token",
      "token_type",
      "refresh_token",
      "expires_in")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "access_token")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expires_in")

  override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(OAuthResponseApiModel)").toString()

  override fun fromJson(reader: JsonReader): OAuthResponseApiModel {
    var accessToken: String? = null
    var tokenType: String? = null
    var refreshToken: String? = null
    var expiresIn: Long? = null
    // All bits start set, and each field read clears its own bit (access_token bit 0 through
    // expires_in bit 3). An explicit JSON null therefore still counts as present and is passed as
    // null.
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
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          tokenType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          expiresIn = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // Example: if only access_token and expires_in are present, bits 0 and 3 are cleared, giving
    // 0xfffffff6. The reflective path then runs, and token_type and refresh_token take their
    // defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OAuthResponseApiModel(
        accessToken = accessToken,
        tokenType = tokenType,
        refreshToken = refreshToken,
        expiresIn = expiresIn
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<OAuthResponseApiModel> = this.constructorRef ?: OAuthResponseApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          accessToken,
          tokenType,
          refreshToken,
          expiresIn,
          mask0,
          null
      )
    }
  }

  /**
   * Looked up on first need and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<OAuthResponseApiModel>? = null

  override fun toJson(writer: JsonWriter, value_: OAuthResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("expires_in")
    nullableLongAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }
}
