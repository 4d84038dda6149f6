/*
 * Maps EventFormProofOfPresenceScanApiModel to and from a JSON object with the keys uuid,
 * clientDate, sensorId and widgetUuid. fromJson accepts the keys in any order and ignores unknown
 * ones. It tracks which keys appeared in a bit mask, and all four values may be JSON null. A
 * complete object goes straight to the primary constructor, while a partial one goes through a
 * reflectively found defaults constructor cached in constructorRef. toJson writes the four keys in
 * a fixed order.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class EventFormProofOfPresenceScanApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventFormProofOfPresenceScanApiModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("uuid", "clientDate", "sensorId", "widgetUuid")

    /**
     * Reused for both uuid and widgetUuid; the "uuid" argument serves Moshi as a hint for lookup
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid",
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "clientDate",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "sensorId",
    )

    @Volatile
    private var constructorRef: Constructor<EventFormProofOfPresenceScanApiModel>? =
        null

    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(")
                .append("EventFormProofOfPresenceScanApiModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): EventFormProofOfPresenceScanApiModel {
        var uuid: String? = null
        var clientDate: Date? = null
        var sensorId: Long? = null
        var widgetUuid: String? = null

        // Bits 0 to 3 follow the options order. Example: a scan with just uuid and sensorId gives
        // -1 and -2 and -5 = -6. That leaves bits 1 and 3 set, so the defaults constructor fills
        // clientDate and widgetUuid with null.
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
                    clientDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    sensorId = nullableLongAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    widgetUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
            }
        }
        reader.endObject()
        // -16 is the mask with the low four bits cleared, reached only when every key was read at
        // least once; a repeated key just overwrites its local and clears the same bit again.
        return if (mask == -16) {
            EventFormProofOfPresenceScanApiModel(
                uuid = uuid,
                clientDate = clientDate,
                sensorId = sensorId,
                widgetUuid = widgetUuid,
            )
        } else {
            // The types list mirrors the constructor's parameters followed by the Int mask and the
            // marker; @Volatile on constructorRef lets a constructor cached by one thread be
            // reused by others.
            val localConstructor: Constructor<EventFormProofOfPresenceScanApiModel> =
                constructorRef ?: EventFormProofOfPresenceScanApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Date::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                uuid,
                clientDate,
                sensorId,
                widgetUuid,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventFormProofOfPresenceScanApiModel?,
    ) {
        // Only a non-null model can be written; callers needing JSON null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("clientDate")
        nullableDateAdapter.toJson(writer, value.clientDate)
        writer.name("sensorId")
        nullableLongAdapter.toJson(writer, value.sensorId)
        writer.name("widgetUuid")
        nullableStringAdapter.toJson(writer, value.widgetUuid)
        writer.endObject()
    }
}
