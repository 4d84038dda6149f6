/*
 * Moshi adapter for HubListResponse. fromJson scans one JSON object and decodes only the "data"
 * key, using a list adapter built from the single type argument; every other key is skipped. It
 * then builds the response directly when "data" was seen, or through the Kotlin default-arguments
 * constructor when it was not. toJson always writes an object with a "data" field.
 */
package net.cylerel.app.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class HubListResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<HubListResponse<T>>() {
    init {
        // The response has exactly one type variable, so exactly one type argument must be
        // supplied.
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

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<HubListResponse<T>>? = null

    override fun fromJson(reader: JsonReader): HubListResponse<T> {
        var data_: List<T>? = null
        reader.beginObject()
        // Bit 0 set in the mask means "data" is absent and takes its default. Starting at -1
        // leaves every bit set.
        var mask_ = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for "data" is rejected with a JsonDataException and is
                    // not replaced by the default.
                    data_ = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                            reader)

                    // Mark "data" as read
                    mask_ = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask_ == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HubListResponse(data_!!)
        }
        // For input {} the mask stays -1, so the synthetic constructor receives null data with bit
        // 0 set, and Kotlin substitutes emptyList(). The looked-up constructor is cached in the
        // volatile field for later calls.
        val localConstructor = constructorRef ?: (HubListResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<HubListResponse<T>>).also { constructorRef = it }
        return localConstructor.newInstance(
            data_,
            mask_,
            null)
    }

    override fun toJson(writer: JsonWriter, value: HubListResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HubListResponse").append(')')
    }
}
