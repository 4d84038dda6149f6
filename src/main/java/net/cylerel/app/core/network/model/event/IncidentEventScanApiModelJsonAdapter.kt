/*
 * Converts IncidentEventScanApiModel to and from JSON objects with Moshi, using the keys sensorId,
 * uuid, action and userId. fromJson streams over the object and passes each known key to a
 * delegate adapter built once in the constructor. For each key it reads, it clears one bit of a
 * local mask. The mask then picks either the plain constructor or a defaults constructor found by
 * reflection and cached in constructorRef.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import net.cylerel.app.core.enums.incident.IncidentAction

class IncidentEventScanApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncidentEventScanApiModel>() {
    /**
     * Option indexes 0 to 3 match the when branches in fromJson and the mask bits 0x1, 0x2, 0x4
     * and 0x8, so reordering these names means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sensorId", "uuid", "action", "userId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "sensorId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val incidentActionAdapter: JsonAdapter<IncidentAction> =
        moshi.adapter(IncidentAction::class.java, emptySet(), "action")

    /**
     * Set by the first fromJson call that needs defaults; concurrent first calls may each look it
     * up, but every write stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<IncidentEventScanApiModel>? = null

    override fun fromJson(reader: JsonReader): IncidentEventScanApiModel {
        var sensorId = 0L
        var uuid: String? = null
        var action: IncidentAction? = null
        var userId: Long? = 0L
        // All bits start set; reading a property clears its bit, so a bit still set marks that key
        // as absent from the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result raises Moshi's JsonDataException naming the property and
                    // reader path instead of being stored.
                    sensorId = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("sensorId", "sensorId", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("uuid", "uuid", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    action = incidentActionAdapter.fromJson(reader)
                        ?: throw unexpectedNull("action", "action", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    userId = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("userId", "userId", reader)
                    mask = mask and 0x8.inv()
                }

                -1 -> {
                    // selectName returned -1 for a key not in options, so the name and its entire
                    // value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -0x10 has only the four low bits cleared, meaning every key was present; with only
        // sensorId and uuid the mask is -1 and ~0x1 and ~0x2 = -4, and this check fails.
        if (mask == -0x10) {
            return IncidentEventScanApiModel(sensorId, uuid as String, action as IncidentAction, userId!!)
        }

        // Some properties were absent: let the synthetic defaults constructor fill them in
        val ctor = this.constructorRef ?: IncidentEventScanApiModel::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            IncidentAction::class.java,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Bits still set in mask tell the Kotlin defaults constructor to ignore the passed value
        // and use the declared default; the trailing null fills the marker parameter.
        return ctor.newInstance(
            sensorId,
            uuid,
            action,
            userId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: IncidentEventScanApiModel?) {
        // Wrapping with nullSafe() writes JSON null instead of reaching this throw.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("sensorId")
        longAdapter.toJson(writer, value.sensorId)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("action")
        incidentActionAdapter.toJson(writer, value.action)
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IncidentEventScanApiModel)"
}
