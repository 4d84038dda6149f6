/*
 * Maps DataSyncPatchConfigApiModel.FormEntity to and from a two-key JSON object, "revisionType"
 * and "entity", using Moshi adapters for RevisionType and FormApiModel. fromJson collects the
 * values and a presence mask. It then builds the object directly when both keys were seen, and
 * otherwise through a cached synthetic constructor that applies the Kotlin defaults. toJson writes
 * revisionType first, then entity.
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
import net.cylerel.app.core.network.model.configuration.form.FormApiModel

class DataSyncPatchConfigApiModel_FormEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataSyncPatchConfigApiModel.FormEntity>() {
    /**
     * Lazily filled on the first parse that misses a key, then reused. Volatile makes the cached
     * value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<DataSyncPatchConfigApiModel.FormEntity>? = null

    /**
     * Index order matters: it must match the when branches in fromJson, where 0 is "revisionType"
     * and 1 is "entity".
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

    private val nullableFormApiModelAdapter: JsonAdapter<FormApiModel?>? =
        moshi.adapter(
            FormApiModel::class.java,
            emptySet(),
            "entity"
        )

    @Override
    override fun fromJson(reader: JsonReader): DataSyncPatchConfigApiModel.FormEntity? {
        reader.beginObject()
        var revisionType: RevisionType? = null
        var entity: FormApiModel? = null
        // Each cleared bit marks a field present in the JSON; missing ones take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Presence, not non-nullness, clears the bit, so "revisionType": null yields a
                    // null field rather than the default.
                    revisionType = nullableRevisionTypeAdapter!!.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    entity = nullableFormApiModelAdapter!!.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()
        // For an empty object the mask stays -1, so both parameters take defaults. With both keys
        // present it is -4 and the plain constructor runs.
        if (mask == -4) {
            return DataSyncPatchConfigApiModel.FormEntity(
                revisionType = revisionType,
                entity = entity
            )
        }
        val localConstructor = this.constructorRef
            ?: DataSyncPatchConfigApiModel.FormEntity::class.java.getDeclaredConstructor(
                RevisionType::class.java,
                FormApiModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The last argument fills the DefaultConstructorMarker slot and is always null.
        return localConstructor.newInstance(revisionType, entity, mask, null)
    }

    @Override
    override fun toString(): String {
        return ActionFailureHandler.appendToBuilder(60, "GeneratedJsonAdapter(DataSyncPatchConfigApiModel.FormEntity)")
    }

    @Override
    override fun toJson(
        writer: JsonWriter,
        formEntity: DataSyncPatchConfigApiModel.FormEntity?,
    ) {
        // Null values must be handled by a wrapping adapter; this one throws.
        if (formEntity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("revisionType")
        nullableRevisionTypeAdapter!!.toJson(writer, formEntity.revisionType)
        writer.name("entity")
        nullableFormApiModelAdapter!!.toJson(writer, formEntity.entity)
        writer.endObject()
    }
}
