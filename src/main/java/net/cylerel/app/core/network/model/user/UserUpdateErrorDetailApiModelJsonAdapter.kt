/*
 * Converts UserUpdateErrorDetailApiModel to and from a JSON object with three optional keys:
 * property, code and message. Reading walks the object once. Each key goes through a fixed option
 * table to either a shared string adapter or an adapter for UserUpdateErrorDetailCode, and a bit
 * mask records which keys appeared. When all three appear, the primary constructor is called
 * directly. Otherwise a reflective constructor that accepts the mask is looked up once, cached and
 * used, so absent keys get the model's default values. Writing always emits all three keys in the
 * same fixed order.
 */
package net.cylerel.app.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import net.cylerel.app.core.enums.networking.UserUpdateErrorDetailCode

class UserUpdateErrorDetailApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserUpdateErrorDetailApiModel>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order and must match the branches
     * in fromJson, or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("property", "code", "message")

    /**
     * One adapter serves both property and message, because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "property")

    private val nullableUserUpdateErrorDetailCodeAdapter: JsonAdapter<UserUpdateErrorDetailCode?> =
        moshi.adapter(
            UserUpdateErrorDetailCode::class.java,
            emptySet(), "code"
        )

    @Volatile
    private var constructorRef: Constructor<UserUpdateErrorDetailApiModel>? = null

    override fun fromJson(reader: JsonReader): UserUpdateErrorDetailApiModel {
        var property: String? = null
        var code: UserUpdateErrorDetailCode? = null
        var message: String? = null
        // Each property read clears its bit; any bit left set means that property takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field gets null rather
                    // than its default.
                    property = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = nullableUserUpdateErrorDetailCodeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // All three bits cleared gives -1 and not 7, which is -8. With only property and message
        // present the mask is -6, so the bit with value 2 stays set and code takes its default.
        if (mask == -8) {
            return UserUpdateErrorDetailApiModel(
                property = property,
                code = code,
                message = message
            )
        }
        // Some properties were absent: use the synthetic constructor that applies default values
        val constructor = constructorRef
            ?: UserUpdateErrorDetailApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                UserUpdateErrorDetailCode::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing null fills the marker parameter. The mask tells the constructor which
        // arguments to replace with defaults.
        return constructor.newInstance(property, code, message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserUpdateErrorDetailApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("property")
        nullableStringAdapter.toJson(writer, value_.property)
        writer.name("code")
        nullableUserUpdateErrorDetailCodeAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 51 is the exact length of the result: 21 for the prefix, 29 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UserUpdateErrorDetailApiModel").append(')')
    }
}
