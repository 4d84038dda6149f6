/*
 * Converts FormWidgetProjectionApiModel to and from JSON with Moshi, using one adapter per field
 * type taken from the Moshi instance at construction. fromJson fills locals from the object's keys
 * and clears one mask bit per recognised key. It then calls the plain constructor when all four
 * keys appeared, or the reflectively found and cached defaults constructor when any were missing.
 * All four fields are non-null, so an explicit JSON null fails while a missing key falls back to
 * the model's default. toJson writes the four keys in the same fixed order.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import net.cylerel.app.core.enums.configuration.form.FormWidgetFilterField
import net.cylerel.app.core.enums.configuration.form.FormWidgetProjectionType
import java.lang.reflect.Constructor

class FormWidgetProjectionApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormWidgetProjectionApiModel>() {
    /**
     * Index order here (0 id, 1 filterBy, 2 filterValue, 3 type) fixes both the when branches and
     * the mask bits in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "filterBy",
            "filterValue",
            "type",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "id",
        )

    private val formWidgetFilterFieldAdapter: JsonAdapter<FormWidgetFilterField> =
        moshi.adapter(
            FormWidgetFilterField::class.java,
            emptySet(),
            "filterBy",
        )

    /**
     * Non-null String adapter for filterValue; no field of this model accepts a null string.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "filterValue",
        )

    private val formWidgetProjectionTypeAdapter: JsonAdapter<FormWidgetProjectionType> =
        moshi.adapter(
            FormWidgetProjectionType::class.java,
            emptySet(),
            "type",
        )

    /**
     * Defaults constructor kept after the first lookup so later partial objects skip reflection;
     * volatile so a stored reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<FormWidgetProjectionApiModel>? = null

    override fun fromJson(reader: JsonReader): FormWidgetProjectionApiModel? {
        // id starts at 0L and only ever receives non-null values, so id!! below cannot fail; when
        // the key is absent this 0L is ignored, because bit 0 stays set and the model's default is
        // used.
        var id: Long? = 0L
        var filterBy: FormWidgetFilterField? = null
        var filterValue: String? = null
        var type: FormWidgetProjectionType? = null

        // Bit i set means key i was not seen. Example: an object with only id and type clears bits
        // 0 and 3, leaving 0xFFFFFFF6, so bits 1 and 2 stay set, filterBy takes its default NONE
        // and filterValue takes its declared default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped together with their value.
                    reader.skipValue()
                }
                0 -> {
                    id =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    // An explicit JSON null for filterBy, and likewise for filterValue and type
                    // below, throws here instead of falling back to the default; only a missing
                    // key yields the default.
                    filterBy =
                        formWidgetFilterFieldAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "filterBy",
                            "filterBy",
                            reader,
                        )
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    filterValue =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "filterValue",
                            "filterValue",
                            reader,
                        )
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    type =
                        formWidgetProjectionTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // True only when bits 0 to 3 are all clear, that is, when every key was present, so each
        // !! below holds.
        if (mask == 0x0000000f.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FormWidgetProjectionApiModel(
                id = id!!,
                filterBy = filterBy!!,
                filterValue = filterValue!!,
                type = type!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FormWidgetProjectionApiModel> =
                this.constructorRef ?: FormWidgetProjectionApiModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    FormWidgetFilterField::class.java,
                    String::class.java,
                    FormWidgetProjectionType::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            // The trailing mask tells the defaults constructor which of the four parameters to
            // replace with their declared defaults, and the last argument is a null marker; null
            // locals passed for missing fields are never used.
            return localConstructor.newInstance(
                id,
                filterBy,
                filterValue,
                type,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FormWidgetProjectionApiModel?,
    ) {
        // A null model is rejected; wrap this adapter with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All four keys are always written, in the same order as options, and none of the values
        // can be null.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("filterBy")
        formWidgetFilterFieldAdapter.toJson(writer, value_.filterBy)

        writer.name("filterValue")
        stringAdapter.toJson(writer, value_.filterValue)

        writer.name("type")
        formWidgetProjectionTypeAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(FormWidgetProjectionApiModel)")
}
