/*
 * Reads and writes EventApiModel as a JSON object with sixteen keys, handing each value to a Moshi
 * adapter chosen by the property's type, so one Long adapter serves all seven nullable id fields.
 * fromJson walks the object once, keeps each recognised value in a local and clears that key's bit
 * in mask0. After endObject the mask decides whether the plain constructor can run or whether the
 * reflective defaults constructor, cached in constructorRef, must fill in the absent properties.
 * toJson writes every key in declaration order, whatever the values.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import net.cylerel.app.core.enums.EventType
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Takes the Moshi instance only to resolve its nested adapters, all of them once in the field
 * initialisers below.
 */
class EventApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventApiModel>() {

    /**
     * Position in this list is the index selectName returns and picks the when branch and mask
     * bit: index n clears bit 1 shl n, so media at 15 clears 0x8000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid", "sensorId", "schemaVersion", "formId", "monitorId", "folderId", "formReportId", "periodId", "type", "userId", "clientDate", "distanceToSensor", "state", "formReport", "taskComment", "media"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    /**
     * Shared by sensorId, formId, monitorId, folderId, formReportId, periodId and userId; the name
     * argument only labels error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "sensorId")
    /**
     * Bound to primitive double, matching the non-null schemaVersion property.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "schemaVersion")
    private val eventTypeAdapter: JsonAdapter<EventType> = moshi.adapter(EventType::class.java, emptySet(), "type")
    /**
     * The Moshi instance must supply an adapter for Date, as Moshi's built-in adapters cover no
     * Date type; without one this constructor fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "clientDate")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "distanceToSensor")
    private val nullableEventStateApiModelAdapter: JsonAdapter<EventStateApiModel?> = moshi.adapter(EventStateApiModel::class.java, emptySet(), "state")
    private val nullableEventFormReportApiModelAdapter: JsonAdapter<EventFormReportApiModel?> = moshi.adapter(EventFormReportApiModel::class.java, emptySet(), "formReport")
    private val nullableEventTaskCommentApiModelAdapter: JsonAdapter<EventTaskCommentApiModel?> = moshi.adapter(EventTaskCommentApiModel::class.java, emptySet(), "taskComment")
    private val nullableListOfEventMediaApiModelAdapter: JsonAdapter<List<EventMediaApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EventMediaApiModel::class.java), emptySet(), "media")

    @Volatile
    private var constructorRef: Constructor<EventApiModel>? = null

    override fun fromJson(reader: JsonReader): EventApiModel? {
        var uuid: String? = null
        var sensorId: Long? = null
        // Starts at 0.0 rather than null because the defaults constructor takes a primitive double
        // and reflection cannot pass null there; when the key is absent bit 0x4 stays set, so the
        // declared default replaces this value anyway.
        var schemaVersion: Double? = 0.0
        var formId: Long? = null
        var monitorId: Long? = null
        var folderId: Long? = null
        var formReportId: Long? = null
        var periodId: Long? = null
        // Stays null when the key is absent; the set bit 0x100 makes the defaults constructor use
        // EventType.NONE instead.
        var type: EventType? = null
        var userId: Long? = null
        var clientDate: Date? = null
        var distanceToSensor: Float? = null
        var state: EventStateApiModel? = null
        var formReport: EventFormReportApiModel? = null
        var taskComment: EventTaskCommentApiModel? = null
        var media: List<EventMediaApiModel>? = null
        // All bits start set and each key read clears one of the low sixteen; a body with only
        // uuid and type gives -1 and not 0x1 and not 0x100 = 0xfffffefe, leaving fourteen defaults
        // to apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their value, so added fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // uuid, schemaVersion and type reject an explicit JSON null with a
                    // JsonDataException naming the key and reader path; every other key accepts
                    // null and stores it.
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    sensorId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    schemaVersion = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemaVersion", "schemaVersion", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    formId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    monitorId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    folderId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    formReportId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    periodId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    clientDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    distanceToSensor = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    state = nullableEventStateApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    formReport = nullableEventFormReportApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    taskComment = nullableEventTaskCommentApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    media = nullableListOfEventMediaApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: call the primary constructor, else let the synthetic one fill in defaults
        return if (mask0 == 0xffff0000.toInt()) {
            // Reached only when mask0 equals 0xffff0000, every key seen; the !! on uuid,
            // schemaVersion and type cannot fail because their branches throw on null.
            EventApiModel(
                uuid = uuid!!,
                sensorId = sensorId,
                schemaVersion = schemaVersion!!,
                formId = formId,
                monitorId = monitorId,
                folderId = folderId,
                formReportId = formReportId,
                periodId = periodId,
                type = type!!,
                userId = userId,
                clientDate = clientDate,
                distanceToSensor = distanceToSensor,
                state = state,
                formReport = formReport,
                taskComment = taskComment,
                media = media
            )
        } else {
            // Parameter types must follow EventApiModel's property order exactly, then the Int
            // mask and the marker type; adding, removing or reordering a property needs the same
            // change here, in options and in the mask bits.
            val constructor = constructorRef ?: run {
                EventApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaObjectType,
                    Double::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    EventType::class.java,
                    Long::class.javaObjectType,
                    Date::class.java,
                    Float::class.javaObjectType,
                    EventStateApiModel::class.java,
                    EventFormReportApiModel::class.java,
                    EventTaskCommentApiModel::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Passes mask0 so the constructor replaces each argument whose bit is still set with
            // its declared default; the trailing null fills the marker slot, and any exception the
            // constructor throws arrives wrapped in an InvocationTargetException.
            val instance = constructor.newInstance(
                uuid,
                sensorId,
                schemaVersion,
                formId,
                monitorId,
                folderId,
                formReportId,
                periodId,
                type,
                userId,
                clientDate,
                distanceToSensor,
                state,
                formReport,
                taskComment,
                media,
                mask0,
                null
            )
            instance
        }
    }

    /**
     * Always emits all sixteen names; whether null values appear in the output is left to the
     * writer's null-serialisation setting.
     */
    override fun toJson(writer: JsonWriter, value: EventApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("sensorId")
        nullableLongAdapter.toJson(writer, value.sensorId)
        writer.name("schemaVersion")
        doubleAdapter.toJson(writer, value.schemaVersion)
        writer.name("formId")
        nullableLongAdapter.toJson(writer, value.formId)
        writer.name("monitorId")
        nullableLongAdapter.toJson(writer, value.monitorId)
        writer.name("folderId")
        nullableLongAdapter.toJson(writer, value.folderId)
        writer.name("formReportId")
        nullableLongAdapter.toJson(writer, value.formReportId)
        writer.name("periodId")
        nullableLongAdapter.toJson(writer, value.periodId)
        writer.name("type")
        eventTypeAdapter.toJson(writer, value.type)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("clientDate")
        nullableDateAdapter.toJson(writer, value.clientDate)
        writer.name("distanceToSensor")
        nullableFloatAdapter.toJson(writer, value.distanceToSensor)
        writer.name("state")
        nullableEventStateApiModelAdapter.toJson(writer, value.state)
        writer.name("formReport")
        nullableEventFormReportApiModelAdapter.toJson(writer, value.formReport)
        writer.name("taskComment")
        nullableEventTaskCommentApiModelAdapter.toJson(writer, value.taskComment)
        writer.name("media")
        nullableListOfEventMediaApiModelAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(EventApiModel): 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("EventApiModel")
        append(')')
    }
}
