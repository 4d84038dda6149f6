/*
 * Converts UserUpdateErrorApiModel to and from JSON, delegating each of the four nullable
 * properties to its own Moshi adapter. fromJson accepts names in any order, skips unknown ones and
 * clears one mask bit per property read, errorCode at bit 0 to statusCode at bit 3. With all four
 * present it calls the constructor directly, otherwise the cached default-argument constructor.
 * toJson writes the four names in declaration order.
 */
package net.cylerel.app.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.networking.UserUpdateErrorCode
import java.lang.reflect.Constructor

/**
 * Json adapter for [UserUpdateErrorApiModel], generated at compile-time.
 */
class UserUpdateErrorApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdateErrorApiModel>() {
  /**
   * Index order here gives the when branches in fromJson: errorCode 0, details 1, message 2,
   * statusCode 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "details", "message",
      "statusCode")

  private val nullableUserUpdateErrorCodeAdapter: JsonAdapter<UserUpdateErrorCode?> =
      moshi.adapter(UserUpdateErrorCode::class.java, emptySet(), "errorCode")

  private val nullableListOfUserUpdateErrorDetailApiModelAdapter:
      JsonAdapter<List<UserUpdateErrorDetailApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserUpdateErrorDetailApiModel::class.java), emptySet(), "details")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Uses the boxed Integer type so a JSON null can be read into statusCode.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  @Volatile
  private var constructorRef: Constructor<UserUpdateErrorApiModel>? = null

  override fun fromJson(reader: JsonReader): UserUpdateErrorApiModel {
    var errorCode: UserUpdateErrorCode? = null
    var details: List<UserUpdateErrorDetailApiModel>? = null
    var message: String? = null
    var statusCode: Int? = null

    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorCode = nullableUserUpdateErrorCodeAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          details = nullableListOfUserUpdateErrorDetailApiModelAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          statusCode = nullableIntAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unlisted names and their values are both consumed so parsing continues at the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, meaning every property appeared, null values
    // included.
    if (mask == -16) {
      return UserUpdateErrorApiModel(
        errorCode = errorCode,
        details = details,
        message = message,
        statusCode = statusCode
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserUpdateErrorApiModel> =
          this.constructorRef ?: UserUpdateErrorApiModel::class.java.getDeclaredConstructor(UserUpdateErrorCode::class.java, List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: a body with only message gives mask -1 and not 4 = -5; bits 0, 1 and 3 stay set,
      // so errorCode, details and statusCode take their null defaults.
      return localConstructor.newInstance(
          errorCode,
          details,
          message,
          statusCode,
          mask,
          null
      )
    }
  }

  /**
   * Throws on a null model; otherwise writes every name, with null properties handled by the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: UserUpdateErrorApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    nullableUserUpdateErrorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("details")
    nullableListOfUserUpdateErrorDetailApiModelAdapter.toJson(writer, value.details)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("statusCode")
    nullableIntAdapter.toJson(writer, value.statusCode)
    writer.endObject()
  }

  /**
   * 45 equals the built string's length: 21 + 23 + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserUpdateErrorApiModel").append(')') } }
