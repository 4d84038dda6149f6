/*
 * Converts JSON objects with "uuid" and "contentItemType" keys to EventFormMediaApiModel and back
 * using Moshi. fromJson reads each name and hands its value to a child adapter taken from the
 * injected Moshi. It records in a bit mask which keys appeared. When both keys were seen the model
 * is built directly; otherwise a defaults constructor is found by reflection, called with the mask
 * and cached in constructorRef for later reads. toJson writes both keys in a fixed order.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import net.cylerel.app.core.enums.EventType
import java.lang.reflect.Constructor

class EventFormMediaApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventFormMediaApiModel>() {
    /**
     * The order of these names fixes the index selectName returns and so the when branches in
     * fromJson: 0 is uuid, 1 is contentItemType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uuid", "contentItemType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid",
    )

    private val eventTypeAdapter: JsonAdapter<EventType> = moshi.adapter(
        EventType::class.java,
        emptySet(),
        "contentItemType",
    )

    @Volatile
    private var constructorRef: Constructor<EventFormMediaApiModel>? = null

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("EventFormMediaApiModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): EventFormMediaApiModel {
        var uuid: String? = null
        var contentItemType: EventType? = null

        // Each bit starts set and is cleared when its key is read: bit 0 for uuid, bit 1 for
        // contentItemType. Reading both gives -1 and -2 and -3 = -4; reading only uuid leaves -2.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    // An explicit JSON null is rejected here, unlike uuid, where a null is stored
                    // and still clears its bit.
                    contentItemType =
                        eventTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("contentItemType", "contentItemType", reader)
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        return if (mask == -4) {
            EventFormMediaApiModel(
                uuid = uuid,
                contentItemType = contentItemType!!,
            )
        } else {
            // Bits still set in the mask tell the Kotlin defaults constructor which arguments to
            // replace with the class's own defaults; the trailing null fills the marker parameter.
            val localConstructor: Constructor<EventFormMediaApiModel> =
                constructorRef ?: EventFormMediaApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    EventType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                uuid,
                contentItemType,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventFormMediaApiModel?,
    ) {
        // Writing a null model is refused; a nullSafe() wrapper is needed to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("contentItemType")
        eventTypeAdapter.toJson(writer, value.contentItemType)
        writer.endObject()
    }
}
