/*
 * Converts FormWidgetItemApiModel to and from JSON objects with Moshi. Each field's value goes
 * through a per-type adapter that is taken once from the Moshi instance at construction. fromJson
 * reads keys in any order into locals and clears one mask bit per recognised key. It then builds
 * the model with the normal constructor when all eight keys were seen. When any key was missing,
 * it uses the Kotlin defaults constructor, which it finds by reflection and caches. toJson writes
 * all eight keys in a fixed order, and the cached constructor is the only field that changes after
 * construction.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import net.cylerel.app.core.enums.configuration.form.FormWidgetAlertType
import java.lang.reflect.Constructor

class FormWidgetItemApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormWidgetItemApiModel>() {
    /**
     * Key names in the order selectName reports them, as indexes 0 to 7; the when branches and the
     * mask bits in fromJson depend on this order, so reordering names here means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "link",
            "uuid",
            "order",
            "notify",
            "alertType",
            "score",
        )

    /**
     * Primitive long adapter for id, so a JSON null for id ends in an exception rather than a null
     * or default id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * Boxed Int adapter shared by order and score, both of which accept JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "order",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "notify",
        )

    private val formWidgetAlertTypeAdapter: JsonAdapter<FormWidgetAlertType> =
        moshi.adapter(
            FormWidgetAlertType::class.java,
            emptySet(),
            "alertType",
        )

    /**
     * Defaults constructor kept after the first lookup so later partial objects skip reflection;
     * volatile so a reference stored by one thread is seen by others, and if two threads both look
     * it up, either result works.
     */
    @Volatile
    private var constructorRef: Constructor<FormWidgetItemApiModel>? = null

    override fun fromJson(reader: JsonReader): FormWidgetItemApiModel? {
        var id = 0L
        var title: String? = null
        var link: String? = null
        var uuid: String? = null
        var order: Int? = null
        var notify = false
        var alertType: FormWidgetAlertType? = null
        var score: Int? = null

        // Bit i set means key i of options has not been seen, and starting from -1 sets every bit.
        // Example: an object with only id and title clears bits 0 and 1, leaving 0xFFFFFFFC, so
        // the check below takes the defaults path and link through score get their declared
        // defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the next key in options, or -1 for an unlisted key;
            // a repeated key overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their whole value, so extra fields in
                    // the input do not fail parsing.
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
                    // An explicit JSON null for title is kept as null and still clears the bit, so
                    // it replaces the model's default instead of falling back to it; link, uuid,
                    // order and score behave the same way.
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    notify =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "notify",
                            "notify",
                            reader,
                        )
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    // alertType rejects JSON null even though the local is nullable, so it stays
                    // null only when the key is absent, which leaves bit 6 set.
                    alertType =
                        formWidgetAlertTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "alertType",
                            "alertType",
                            reader,
                        )
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    score = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when the low eight bits are all clear, meaning every key appeared; alertType
        // is then known to be non-null, so the plain constructor applies.
        if (mask == 0x000000ff.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FormWidgetItemApiModel(
                id = id,
                title = title,
                link = link,
                uuid = uuid,
                order = order,
                notify = notify,
                alertType = alertType!!,
                score = score,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FormWidgetItemApiModel> =
                this.constructorRef ?: FormWidgetItemApiModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    FormWidgetAlertType::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            // The arguments follow the model's parameters, then the mask, then a null marker. The
            // defaults constructor replaces each parameter whose bit is still set with its
            // declared default, ignoring the value passed in that slot, such as a null alertType.
            return localConstructor.newInstance(
                id,
                title,
                link,
                uuid,
                order,
                notify,
                alertType,
                score,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FormWidgetItemApiModel?,
    ) {
        // A null model is rejected; callers that want to write JSON null must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written, nullable ones included; whether a null title, link, uuid, order or
        // score actually appears depends on the writer's serializeNulls setting.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)

        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)

        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)

        writer.name("notify")
        booleanAdapter.toJson(writer, value_.notify)
        writer.name("alertType")
        formWidgetAlertTypeAdapter.toJson(writer, value_.alertType)

        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)

        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(FormWidgetItemApiModel)")
}
