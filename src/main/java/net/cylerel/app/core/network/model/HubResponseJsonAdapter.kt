/*
 * Moshi adapter for HubResponse, following the same flow as the list adapter: one type argument,
 * only the "data" key read and other keys skipped. A mask then chooses between the direct
 * constructor and the default-arguments one. Here data may be any nullable T.
 */
package net.cylerel.app.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class HubResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<HubResponse<T>>() {
    init {
        require(types.size == 1) {
            val expected = 1
            buildString {
                append("TypeVariable mismatch: Expecting ")
                append(expected)
                append(" type for generic type variables [T]")
                append(", but received ")
                append(types.size)
            }
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<HubResponse<T>>? = null

    override fun fromJson(reader: JsonReader): HubResponse<T> {
        var data_: T? = null
        reader.beginObject()
        // -1 means no parameter was supplied; clearing bit 0 records that "data" appeared.
        var mask_ = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is accepted and still counts as supplied, giving the same
                    // null that an absent key would.
                    data_ = nullableTNullableAnyAdapter.fromJson(reader)

                    // Mark "data" as read
                    mask_ = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask_ == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HubResponse(data_)
        }
        // T erases to Object, so the synthetic constructor's first parameter is looked up as Any.
        // The extra Int is the defaults mask, and the marker argument is passed as null.
        val localConstructor = constructorRef ?: (HubResponse::class.java.getDeclaredConstructor(Any::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<HubResponse<T>>)
                .also { constructorRef = it }
        return localConstructor.newInstance(
            data_,
            mask_,
            null)
    }

    override fun toJson(writer: JsonWriter, value: HubResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The "data" name is always written, and its value, null included, is handed to the type
        // argument's adapter.
        nullableTNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HubResponse").append(')')
    }
}
