/*
 * Serializes DataSyncPatchConfigApiModel.FormMonitorEntity, whose "entity" holds a
 * MonitorApiModel, as a JSON object with "revisionType" and "entity". Both values go through Moshi
 * adapters fetched in the constructor. Parsing clears one mask bit per known key seen and ignores
 * unknown keys. It then builds the object with the primary constructor if both keys were present,
 * or else with a reflective default-filling constructor cached in a volatile field. Writing emits
 * both keys, always in the same order.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.database.dao4.ActionFailureHandler
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.monitor.MonitorApiModel

class DataSyncPatchConfigApiModel_FormMonitorEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataSyncPatchConfigApiModel.FormMonitorEntity>() {
    /**
     * Holds the reflective constructor after its first lookup. Concurrent first lookups are
     * harmless because each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DataSyncPatchConfigApiModel.FormMonitorEntity>? = null

    /**
     * Precomputed key table. Its order decides the indexes 0 and 1 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "revisionType",
        "entity"
    )

    private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?>? =
        moshi.adapter(
            RevisionType::class.java,
            emptySet(),
            "revisionType"
        )

    private val nullableMonitorApiModelAdapter: JsonAdapter<MonitorApiModel?>? =
        moshi.adapter(
            MonitorApiModel::class.java,
            emptySet(),
            "entity"
        )

    @Override
    override fun fromJson(reader: JsonReader): DataSyncPatchConfigApiModel.FormMonitorEntity? {
        reader.beginObject()
        var revisionType: RevisionType? = null
        var entity: MonitorApiModel? = null
        // Each cleared bit marks a field present in the JSON; missing ones take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    revisionType = nullableRevisionTypeAdapter!!.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // The nested object is parsed entirely by the MonitorApiModel adapter. Bit 1
                    // is cleared even for JSON null.
                    entity = nullableMonitorApiModelAdapter!!.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()
        // -4 equals -1 with its two low bits cleared. For example, {"entity": {...}} leaves -3, so
        // bit 0 makes revisionType take its default.
        if (mask == -4) {
            return DataSyncPatchConfigApiModel.FormMonitorEntity(
                revisionType = revisionType,
                entity = entity
            )
        }
        // Signature of the Kotlin default-argument constructor: the fields, then an int whose set
        // bits mean use the default, then a marker passed as null.
        val localConstructor = this.constructorRef
            ?: DataSyncPatchConfigApiModel.FormMonitorEntity::class.java.getDeclaredConstructor(
                RevisionType::class.java,
                MonitorApiModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(revisionType, entity, mask, null)
    }

    @Override
    override fun toString(): String {
        return ActionFailureHandler.appendToBuilder(67, "GeneratedJsonAdapter(DataSyncPatchConfigApiModel.FormMonitorEntity)")
    }

    @Override
    override fun toJson(
        writer: JsonWriter,
        formMonitorEntity: DataSyncPatchConfigApiModel.FormMonitorEntity?,
    ) {
        // Writing a null object throws instead of emitting JSON null.
        if (formMonitorEntity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("revisionType")
        nullableRevisionTypeAdapter!!.toJson(writer, formMonitorEntity.revisionType)
        writer.name("entity")
        nullableMonitorApiModelAdapter!!.toJson(writer, formMonitorEntity.entity)
        writer.endObject()
    }
}
