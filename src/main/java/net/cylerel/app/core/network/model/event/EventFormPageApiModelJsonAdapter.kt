/*
 * Reads and writes EventFormPageApiModel as JSON for Moshi, delegating each property to a child
 * adapter obtained from the injected Moshi at construction. fromJson walks the object once and
 * stores each recognised value in a local. It clears that key's bit in a mask and skips unknown
 * keys. If all eight keys appeared the primary constructor is used; otherwise a cached reflective
 * defaults constructor receives the mask, so missing keys take the defaults declared in
 * EventFormPageApiModel. toJson writes the eight keys in the same order as the options table.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class EventFormPageApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventFormPageApiModel>() {
    /**
     * Position in this list is the index selectName returns, so reordering it requires renumbering
     * the when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "pageUuid",
            "complete",
            "clientDate",
            "startDate",
            "formReportId",
            "keyValues",
            "media",
            "proofOfPresenceScans",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pageUuid",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "complete",
    )

    /**
     * One Date adapter serves both clientDate and startDate. Moshi has no built-in Date adapter,
     * so the injected Moshi must supply one or this construction fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "clientDate",
    )

    /**
     * The boxed Long type gives an adapter that can yield null, matching the nullable
     * formReportId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "formReportId",
    )

    private val listOfEventFormValueApiModelAdapter: JsonAdapter<List<EventFormValueApiModel>> =
        moshi.adapter(
            newParameterizedType(
                List::class.java,
                EventFormValueApiModel::class.java,
            ),
            emptySet(),
            "keyValues",
        )

    private val nullableListOfEventFormMediaApiModelAdapter:
            JsonAdapter<List<EventFormMediaApiModel>?> = moshi.adapter(
        newParameterizedType(List::class.java, EventFormMediaApiModel::class.java),
        emptySet(),
        "media",
    )

    private val nullableListOfEventFormProofOfPresenceScanApiModelAdapter:
            JsonAdapter<List<EventFormProofOfPresenceScanApiModel>?> = moshi.adapter(
        newParameterizedType(
            List::class.java,
            EventFormProofOfPresenceScanApiModel::class.java,
        ),
        emptySet(),
        "proofOfPresenceScans",
    )

    @Volatile
    private var constructorRef: Constructor<EventFormPageApiModel>? = null

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("EventFormPageApiModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): EventFormPageApiModel {
        var pageUuid: String? = null
        // complete starts as false rather than null. When the key is absent this value is passed
        // to the defaults constructor but ignored there, because its mask bit stays set.
        var complete: Boolean? = false
        var clientDate: Date? = null
        var startDate: Date? = null
        var formReportId: Long? = null
        var keyValues: List<EventFormValueApiModel>? = null
        var media: List<EventFormMediaApiModel>? = null
        var proofOfPresenceScans: List<EventFormProofOfPresenceScanApiModel>? = null

        // Bit i matches options index i, and and-ing with -(2^i) - 1 clears it, e.g. -33 for
        // keyValues at index 5.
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
                    pageUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    complete =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("complete", "complete", reader)

                    mask = mask and -3
                }

                2 -> {
                    clientDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    formReportId = nullableLongAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    // JSON null for keyValues is an error, while an absent key falls back to the
                    // emptyList default through the mask path.
                    keyValues =
                        listOfEventFormValueApiModelAdapter.fromJson(reader)
                            ?: throw unexpectedNull("keyValues", "keyValues", reader)

                    mask = mask and -33
                }

                6 -> {
                    media = nullableListOfEventFormMediaApiModelAdapter.fromJson(reader)
                    mask = mask and -65
                }

                7 -> {
                    proofOfPresenceScans =
                        nullableListOfEventFormProofOfPresenceScanApiModelAdapter.fromJson(reader)

                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // -256 means bits 0 to 7 are all cleared, so every key was present; the !! calls cannot
        // fail because branches 1 and 5 throw on null. Example: a body with only pageUuid and
        // complete yields -1 and -2 and -3 = -4. The else path then runs, clientDate through
        // proofOfPresenceScans take their defaults, and keyValues becomes emptyList().
        return if (mask == -256) {
            EventFormPageApiModel(
                pageUuid = pageUuid,
                complete = complete!!,
                clientDate = clientDate,
                startDate = startDate,
                formReportId = formReportId,
                keyValues = keyValues!!,
                media = media,
                proofOfPresenceScans = proofOfPresenceScans,
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: primitive boolean for
            // complete, boxed Long for formReportId, then the Int mask and the marker class. The
            // lookup happens once and is cached in constructorRef.
            val localConstructor: Constructor<EventFormPageApiModel> =
                constructorRef ?: EventFormPageApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Date::class.java,
                    Date::class.java,
                    Long::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The null last argument fills the marker parameter; values passed for slots whose bit
            // is still set are replaced by the constructor's defaults.
            localConstructor.newInstance(
                pageUuid,
                complete,
                clientDate,
                startDate,
                formReportId,
                keyValues,
                media,
                proofOfPresenceScans,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventFormPageApiModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // With Moshi's JsonWriter, null property values are dropped along with their name unless
        // the writer has serializeNulls enabled.
        writer.beginObject()
        writer.name("pageUuid")
        nullableStringAdapter.toJson(writer, value.pageUuid)
        writer.name("complete")
        booleanAdapter.toJson(writer, value.complete)
        writer.name("clientDate")
        nullableDateAdapter.toJson(writer, value.clientDate)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("formReportId")
        nullableLongAdapter.toJson(writer, value.formReportId)
        writer.name("keyValues")
        listOfEventFormValueApiModelAdapter.toJson(writer, value.keyValues)
        writer.name("media")
        nullableListOfEventFormMediaApiModelAdapter.toJson(writer, value.media)
        writer.name("proofOfPresenceScans")
        nullableListOfEventFormProofOfPresenceScanApiModelAdapter.toJson(
            writer,
            value.proofOfPresenceScans,
        )
        writer.endObject()
    }
}
