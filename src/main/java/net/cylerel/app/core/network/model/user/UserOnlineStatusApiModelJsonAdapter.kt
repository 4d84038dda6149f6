/*
 * Reads and writes UserOnlineStatusApiModel as a JSON object whose single name is userId, using a
 * nullable Long adapter from Moshi. fromJson records in bit 0 of mask whether userId appeared and
 * picks the direct or the default-argument constructor from that, while toJson writes userId
 * subject to the writer's null handling.
 */
package net.cylerel.app.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter for [UserOnlineStatusApiModel], generated at compile-time.
 */
class UserOnlineStatusApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserOnlineStatusApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "userId")

  @Volatile
  private var constructorRef: Constructor<UserOnlineStatusApiModel>? = null

  override fun fromJson(
    reader: JsonReader
  ): UserOnlineStatusApiModel {
    var userId: Long? = null

    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableLongAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so userId was present, even as JSON null, and is passed as read.
    if (mask == -2) {
      return UserOnlineStatusApiModel(
        userId = userId
      )
    } else {
      // When userId is absent, mask stays -1 and this cached constructor supplies the null
      // default; Long is boxed to match the nullable parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserOnlineStatusApiModel> =
          this.constructorRef ?: UserOnlineStatusApiModel::class.java.getDeclaredConstructor(Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          userId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserOnlineStatusApiModel?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  /**
   * 46 matches the built string's length: 21 for the prefix, 24 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserOnlineStatusApiModel").append(')') } }
