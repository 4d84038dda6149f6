/*
 * Converts FormWidgetApiModel to and from JSON with Moshi. fromJson walks the object once,
 * matching each key against options and recording which properties appeared in a 16-bit presence
 * mask. If all of them appeared it calls the constructor directly; otherwise it calls the
 * defaults-aware constructor through cached reflection, so absent keys take their declared
 * defaults. toJson writes every property in declaration order, sharing one adapter per value type.
 * The adapters and the cached constructor are built from the Moshi instance once and reused across
 * calls.
 */
package net.cylerel.app.core.network.model.configuration.form

import jsonutil.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.network.model.content.ContentsApiModel

class FormWidgetApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FormWidgetApiModel>() {
    /**
     * selectName returns the index of a key in this list, and that index picks both the when
     * branch and the mask bit. The entries must therefore stay in the order of the data class
     * parameters and of the constructor lookup below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "value", "uuid", "order", "max", "min", "step", "required", "type", "decimalFormat",
        "doubleCheckbox", "contents", "contentUrl", "items", "projections",
    )

    /**
     * The last argument only names the property in Moshi's error messages. Each of these adapters
     * is shared by every property of the same type; for example, nullableLongAdapter serves max,
     * min and step.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null decodes to null instead of
     * failing. The nullable Long adapter below works the same way.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "max")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "required")

    private val formWidgetTypeAdapter: JsonAdapter<FormWidgetType> =
        moshi.adapter(FormWidgetType::class.java, emptySet(), "type")

    private val nullableContentsApiModelAdapter: JsonAdapter<ContentsApiModel?> =
        moshi.adapter(ContentsApiModel::class.java, emptySet(), "contents")

    private val listOfFormWidgetItemApiModelAdapter: JsonAdapter<List<FormWidgetItemApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FormWidgetItemApiModel::class.java), emptySet(), "items")

    private val listOfFormWidgetProjectionApiModelAdapter: JsonAdapter<List<FormWidgetProjectionApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FormWidgetProjectionApiModel::class.java),
            emptySet(),
            "projections")

    /**
     * Holds the reflected constructor after its first lookup. It is volatile so other threads see
     * the stored reference, and if two threads race, both simply look it up.
     */
    @Volatile
    private var constructorRef: Constructor<FormWidgetApiModel>? = null

    /**
     * Locals start at zero, false or null. Their values only matter where the mask bit shows the
     * key was seen.
     */
    override fun fromJson(reader: JsonReader): FormWidgetApiModel {
        var id: Long = 0L
        var title: String? = null
        var value: String? = null
        var uuid: String? = null
        var order: Int? = null
        var max: Long? = null
        var min: Long? = null
        var step: Long? = null
        var required: Boolean = false
        var type: FormWidgetType? = null
        var decimalFormat: Boolean = false
        var doubleCheckbox: Boolean = false
        var contents: ContentsApiModel? = null
        var contentUrl: String? = null
        var items: List<FormWidgetItemApiModel>? = null
        var projections: List<FormWidgetProjectionApiModel>? = null
        // All 32 bits start set, and reading property i clears bit i, so a set bit means the
        // property was absent and should use its default. Example: a body with only id and uuid
        // clears bits 0 and 3, leaving 0xfffffff6.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values and leave the mask
                    // untouched.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A non-null property fails on an explicit JSON null instead of taking its
                    // default; only an absent key gets the default. The same applies to uuid,
                    // required, type, decimalFormat, doubleCheckbox, items and projections.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // A JSON null is accepted here and still clears the bit, so it overrides the
                    // default with null.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    max = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    min = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    step = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required", "required", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    type = formWidgetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    decimalFormat = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("decimalFormat", "decimalFormat", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    doubleCheckbox =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doubleCheckbox", "doubleCheckbox", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    contents = nullableContentsApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    contentUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    items = listOfFormWidgetItemApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    projections = listOfFormWidgetProjectionApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("projections", "projections", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // All sixteen properties present: call the primary constructor directly
        if (mask0 == 0xffff0000.toInt()) {
            // These casts hold because uuid, type, items and projections clear their bits only
            // after a non-null read.
            @Suppress("UNCHECKED_CAST")
            return FormWidgetApiModel(
                id = id,
                title = title,
                value = value,
                uuid = uuid as String,
                order = order,
                max = max,
                min = min,
                step = step,
                required = required,
                type = type as FormWidgetType,
                decimalFormat = decimalFormat,
                doubleCheckbox = doubleCheckbox,
                contents = contents,
                contentUrl = contentUrl,
                items = items as List<FormWidgetItemApiModel>,
                projections = projections as List<FormWidgetProjectionApiModel>,
            )
        }
        // The parameter types mirror the data class in order, boxed where the property is
        // nullable. They are followed by the Int presence mask and the marker type, which together
        // select Kotlin's defaults-aware constructor.
        val localConstructor = constructorRef ?: FormWidgetApiModel::class.java.getDeclaredConstructor(
            Long::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Boolean::class.java,
            FormWidgetType::class.java,
            Boolean::class.java,
            Boolean::class.java,
            ContentsApiModel::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
            constructorRef = it
        }
        // The mask is passed so that each set bit makes the constructor replace the supplied local
        // with the declared default. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            id,
            title,
            value,
            uuid,
            order,
            max,
            min,
            step,
            required,
            type,
            decimalFormat,
            doubleCheckbox,
            contents,
            contentUrl,
            items,
            projections,
            mask0,
            null,
        )
    }

    /**
     * Rejects a null model itself; nullable properties are passed on to their own adapters
     * instead.
     */
    override fun toJson(writer_: JsonWriter, value_: FormWidgetApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.beginObject()
        writer_.name("id")
        // writeValueAndName receives the key of the next property, and no writer_.name call for
        // that key follows. These calls must therefore stay paired with the property written right
        // after them.
        longAdapter.apply { JsonValueWriter.writeValueAndName(value_.id, this, writer_, "title") }
        nullableStringAdapter.toJson(writer_, value_.title)
        writer_.name("value")
        nullableStringAdapter.toJson(writer_, value_.value)
        writer_.name("uuid")
        stringAdapter.toJson(writer_, value_.uuid)
        writer_.name("order")
        nullableIntAdapter.toJson(writer_, value_.order)
        writer_.name("max")
        nullableLongAdapter.toJson(writer_, value_.max)
        writer_.name("min")
        nullableLongAdapter.toJson(writer_, value_.min)
        writer_.name("step")
        nullableLongAdapter.toJson(writer_, value_.step)
        writer_.name("required")
        // The same pairing applies here: the value of required is followed by the type property,
        // whose key is passed in this call.
        booleanAdapter.apply { JsonValueWriter.writeValueAndName(value_.required, this, writer_, "type") }
        formWidgetTypeAdapter.toJson(writer_, value_.type)
        writer_.name("decimalFormat")
        booleanAdapter.apply {
            JsonValueWriter.writeValueAndName(value_.decimalFormat,
                this,
                writer_,
                "doubleCheckbox")
        }
        // doubleCheckbox's key was passed to the decimalFormat call above, and this call passes
        // the key for contents.
        booleanAdapter.apply {
            JsonValueWriter.writeValueAndName(value_.doubleCheckbox,
                this,
                writer_,
                "contents")
        }
        nullableContentsApiModelAdapter.toJson(writer_, value_.contents)
        writer_.name("contentUrl")
        nullableStringAdapter.toJson(writer_, value_.contentUrl)
        writer_.name("items")
        listOfFormWidgetItemApiModelAdapter.toJson(writer_, value_.items)
        writer_.name("projections")
        listOfFormWidgetProjectionApiModelAdapter.toJson(writer_, value_.projections)
        writer_.endObject()
    }

    /**
     * Returns a fixed label naming the model type; the 40 only presizes the builder.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("FormWidgetApiModel").append(')')
        }
    }
}
