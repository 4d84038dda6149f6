/*
 * Converts IncidentEventTaggedApiModel to and from JSON objects with Moshi, using the keys
 * groupId, userId and action. fromJson reads both ids through one nullable long adapter and action
 * through an IncidentAction adapter, clearing a mask bit for each key it reads. When a key is
 * missing, a reflective defaults constructor cached in constructorRef lets the model's declared
 * defaults apply. toJson writes the three keys in option order.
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

class IncidentEventTaggedApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncidentEventTaggedApiModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("groupId", "userId", "action")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "groupId")

    private val incidentActionAdapter: JsonAdapter<IncidentAction> =
        moshi.adapter(IncidentAction::class.java, emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<IncidentEventTaggedApiModel>? = null

    override fun fromJson(reader: JsonReader): IncidentEventTaggedApiModel {
        var groupId: Long? = null
        var userId: Long? = null
        var action: IncidentAction? = null
        // Bits 0x1, 0x2 and 0x4 track groupId, userId and action.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    groupId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    // A JSON null for action is an error, while an absent action later falls back
                    // to NONE through the defaults constructor.
                    action = incidentActionAdapter.fromJson(reader)
                        ?: throw unexpectedNull("action", "action", reader)
                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -0x8 means all three keys appeared; {"groupId": 5} leaves -2, so userId becomes null and
        // action becomes NONE.
        if (mask == -0x8) {
            return IncidentEventTaggedApiModel(groupId, userId, action as IncidentAction)
        }

        // Some properties were absent: let the synthetic defaults constructor fill them in
        val ctor = this.constructorRef ?: IncidentEventTaggedApiModel::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            IncidentAction::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // action may still be null here; because its bit is still set, the constructor ignores
        // that null and uses the default.
        return ctor.newInstance(groupId, userId, action, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: IncidentEventTaggedApiModel?) {
        // Wrapping with nullSafe() writes JSON null instead of reaching this throw.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("groupId")
        nullableLongAdapter.toJson(writer, value.groupId)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("action")
        incidentActionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IncidentEventTaggedApiModel)"
}
