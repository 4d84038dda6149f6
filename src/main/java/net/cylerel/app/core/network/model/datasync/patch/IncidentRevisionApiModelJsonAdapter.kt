/*
 * Moshi adapter that converts IncidentRevisionApiModel to and from JSON. It delegates revisionType
 * and the nested incident to adapters obtained from the same Moshi instance. fromJson records in a
 * bit mask which of the three keys appeared. If any key is missing, it builds the model through a
 * cached reflective constructor that applies defaults. toJson writes id, revisionType and incident
 * in that order.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType

class IncidentRevisionApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IncidentRevisionApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "revisionType",
        "incident",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?> =
        moshi.adapter(RevisionType::class.java, emptySet(), "revisionType")

    /**
     * The nested incident is parsed by whatever adapter Moshi resolves for
     * IncidentWrapperApiModel, so its format rules live there.
     */
    private val nullableIncidentWrapperApiModelAdapter: JsonAdapter<IncidentWrapperApiModel?> =
        moshi.adapter(IncidentWrapperApiModel::class.java, emptySet(), "incident")

    /**
     * Cached after the first read that lacks a key; concurrent first reads may each do the lookup,
     * and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<IncidentRevisionApiModel>? = null

    override fun fromJson(reader: JsonReader): IncidentRevisionApiModel {
        var id: Long = 0
        var revisionType: RevisionType? = null
        var incident: IncidentWrapperApiModel? = null
        // Bits 0, 1 and 2 stand for id, revisionType and incident; each is cleared when its key is
        // read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null id throws JsonDataException, while revisionType and incident accept
                    // null.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    revisionType = nullableRevisionTypeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    incident = nullableIncidentWrapperApiModelAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means all three keys were seen. For example, {"id":5} clears only bit 0, giving -2,
        // so the reflective path fills revisionType and incident with their null defaults.
        if (mask == -8) {
            return IncidentRevisionApiModel(
                id = id,
                revisionType = revisionType,
                incident = incident,
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults from the mask.
            val localConstructor = constructorRef
                ?: IncidentRevisionApiModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    RevisionType::class.java,
                    IncidentWrapperApiModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            // Arguments follow the lookup's parameter order: the three properties, then the mask,
            // then null for the marker.
            return localConstructor.newInstance(
                id,
                revisionType,
                incident,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IncidentRevisionApiModel?) {
        if (value == null) {
            // Null values are refused; wrap the adapter with nullSafe() to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("revisionType")
        nullableRevisionTypeAdapter.toJson(writer, value.revisionType)
        writer.name("incident")
        nullableIncidentWrapperApiModelAdapter.toJson(writer, value.incident)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IncidentRevisionApiModel)"
}
