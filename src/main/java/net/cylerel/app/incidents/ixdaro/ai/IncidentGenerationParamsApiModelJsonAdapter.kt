/*
 * Converts IncidentGenerationParamsApiModel to and from a JSON object with one "text" key, and
 * hands the string value to a nullable String adapter taken from the given Moshi. fromJson records
 * in a bit mask which properties it found. When "text" was read, it calls the plain constructor.
 * Otherwise it looks up the default-argument constructor by reflection once, caches it, and reuses
 * it on later calls.
 */
package net.cylerel.app.incidents.ixdaro.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.database.dao4.ActionFailureHandler
import java.lang.reflect.Constructor

// -------------------------------------------------------------------------
// Generated Moshi adapter for IncidentGenerationParamsApiModel
// -------------------------------------------------------------------------

class IncidentGenerationParamsApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<IncidentGenerationParamsApiModel>() {

    /**
     * In selectName, index 0 stands for "text"; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<IncidentGenerationParamsApiModel>? = null

    override fun fromJson(reader: JsonReader): IncidentGenerationParamsApiModel {
        reader.beginObject()
        var text: String? = null
        // A set bit 0 means "text" was not seen; starting at -1 (all bits set), reading "text"
        // clears that bit and leaves -2.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // -2 means every property was present, so no default values are needed.
        if (mask == -2) {
            return IncidentGenerationParamsApiModel(text = text)
        }

        // Constructor has default args -> mask-and-marker pattern
        var ctor = constructorRef
        if (ctor == null) {
            // The synthetic constructor takes the normal argument, the mask and the marker, in
            // that order.
            ctor = IncidentGenerationParamsApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        // With mask -1 (text absent), bit 0 is still set, so the constructor uses text's default
        // instead of the null passed in.
        return ctor.newInstance(text, mask, null /* marker */)
    }

    override fun toJson(writer: JsonWriter, value: IncidentGenerationParamsApiModel?) {
        // A null value is rejected here; to write nulls, wrap the adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String =
        ActionFailureHandler.buildString(54, "GeneratedJsonAdapter(IncidentGenerationParamsApiModel)")
}
