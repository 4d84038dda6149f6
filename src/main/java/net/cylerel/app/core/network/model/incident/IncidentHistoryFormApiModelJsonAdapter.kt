/*
 * Converts IncidentHistoryFormApiModel to and from JSON with Moshi. The constructor builds one
 * delegate adapter per field type, and both directions reuse them. fromJson walks the object's
 * keys and hands each known key to its delegate. It records which fields arrived in a bit mask,
 * then builds the model with the plain constructor when all seven arrived, or else with the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * all seven fields in a fixed order. The key order in options must match the when branches and the
 * mask bits.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.incident.IncidentAction
import java.lang.reflect.Constructor
import java.util.Date

/**
 * GeneratedJsonAdapter for [IncidentHistoryFormApiModel]
 */
@Suppress("DEPRECATION")
class IncidentHistoryFormApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<IncidentHistoryFormApiModel>() {

    /**
     * This key order fixes the index selectName returns, so eventUuid is 0 and completedByUser is
     * 6; reordering the names without reordering the branches below would store values in the
     * wrong fields.
     */
    private val options =
        JsonReader.Options.of(
            "eventUuid", "monitorName", "formName", "action",
            "formReportId", "completionDate", "completedByUser",
        )
    /**
     * Typed String? so that a JSON null reaches the null check in fromJson and is rejected for
     * eventUuid, instead of being stored.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "eventUuid")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "monitorName")
    private val incidentActionAdapter =
        moshi.adapter<IncidentAction?>(IncidentAction::class.java, emptySet(), "action")
    private val nullableLongAdapter =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "formReportId")
    private val nullableDateAdapter =
        moshi.adapter<Date?>(Date::class.java, emptySet(), "completionDate")

    @Volatile
    private var constructorRef: Constructor<IncidentHistoryFormApiModel>? = null

    override fun fromJson(reader: JsonReader): IncidentHistoryFormApiModel {
        reader.beginObject()
        var eventUuid: String? = null
        var monitorName: String? = null
        var formName: String? = null
        var action: IncidentAction? = null
        var formReportId: Long? = null
        var completionDate: Date? = null
        var completedByUser: String? = null

        // Each set bit marks a parameter that still takes its default value
        var mutableMask: Int = -1
        // Example: a body holding only eventUuid and action clears bits 0x1 and 0x8, which leaves
        // a mask of 0xFFFFFFF6, so the other five fields fall back to null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, and clearing
                    // the bit a second time changes nothing.
                    eventUuid = stringAdapter.fromJson(reader)
                    if (eventUuid == null) {
                        // An explicit JSON null throws a JsonDataException that names the path,
                        // while an absent key keeps the default empty string.
                        throw Util.unexpectedNull("eventUuid", "eventUuid", reader)
                    }
                    mutableMask = mutableMask and 0x1.inv()
                }

                1 -> {
                    monitorName = nullableStringAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x2.inv()
                }

                2 -> {
                    formName = nullableStringAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x4.inv()
                }

                3 -> {
                    action = incidentActionAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mutableMask = mutableMask and 0x8.inv()
                }

                4 -> {
                    formReportId = nullableLongAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x10.inv()
                }

                5 -> {
                    completionDate = nullableDateAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x20.inv()
                }

                6 -> {
                    completedByUser = nullableStringAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x40.inv()
                }

                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -1 with its low seven bits cleared, which means every field was read; the
        // null checks above guarantee that eventUuid and action are set, so the casts hold.
        if (mutableMask == 0xFFFFFF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return IncidentHistoryFormApiModel(
                eventUuid as String,
                monitorName,
                formName,
                action as IncidentAction,
                formReportId,
                completionDate,
                completedByUser,
            )
        } else {
            // The parameter list matches Kotlin's default-argument constructor: the seven field
            // types, an Int mask whose set bits choose defaults, and the marker type. Long uses
            // its boxed class because formReportId is nullable.
            val localConstructor = this.constructorRef ?:
                IncidentHistoryFormApiModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    IncidentAction::class.java, Long::class.javaObjectType, Date::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker slot. Only the low seven mask bits matter, so the
            // higher set bits left by -1 have no effect.
            return localConstructor.newInstance(
                eventUuid, monitorName, formName, action, formReportId, completionDate,
                completedByUser, mutableMask, null,
            )
        }
    }

    /**
     * Every field is written, defaults included. Null values pass through the nullable delegates,
     * and whether they appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: IncidentHistoryFormApiModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("eventUuid"); stringAdapter.toJson(writer, value_.eventUuid)
        writer.name("monitorName"); nullableStringAdapter.toJson(writer, value_.monitorName)
        writer.name("formName"); nullableStringAdapter.toJson(writer, value_.formName)
        writer.name("action"); incidentActionAdapter.toJson(writer, value_.action)
        writer.name("formReportId"); nullableLongAdapter.toJson(writer, value_.formReportId)
        writer.name("completionDate"); nullableDateAdapter.toJson(writer, value_.completionDate)
        writer.name("completedByUser"); nullableStringAdapter.toJson(writer, value_.completedByUser)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IncidentHistoryFormApiModel)"
}
