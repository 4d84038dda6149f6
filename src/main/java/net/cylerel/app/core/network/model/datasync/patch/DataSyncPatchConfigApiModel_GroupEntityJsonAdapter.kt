/*
 * Converts DataSyncPatchConfigApiModel.GroupEntity, pairing a RevisionType with a GroupApiModel,
 * to and from a JSON object keyed "revisionType" and "entity". The constructor obtains one Moshi
 * adapter per field. fromJson tracks seen keys in a bit mask to decide between the primary
 * constructor and a cached synthetic constructor that supplies defaults. toJson writes both fields
 * in a fixed order.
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
import net.cylerel.app.core.network.model.configuration.group.GroupApiModel

class DataSyncPatchConfigApiModel_GroupEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataSyncPatchConfigApiModel.GroupEntity>() {
    /**
     * Shared cache of the synthetic constructor. Volatile makes it visible to other threads after
     * the first lookup stores it.
     */
    @Volatile
    private var constructorRef: Constructor<DataSyncPatchConfigApiModel.GroupEntity>? = null

    /**
     * Key order defines selectName's results, with "revisionType" as 0 and "entity" as 1.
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

    private val nullableGroupApiModelAdapter: JsonAdapter<GroupApiModel?>? =
        moshi.adapter(
            GroupApiModel::class.java,
            emptySet(),
            "entity"
        )

    @Override
    override fun fromJson(reader: JsonReader): DataSyncPatchConfigApiModel.GroupEntity? {
        reader.beginObject()
        var revisionType: RevisionType? = null
        var entity: GroupApiModel? = null
        // Each cleared bit marks a field present in the JSON; missing ones take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Reading a key clears its bit whether the value is null or not. A later
                    // duplicate overwrites this value.
                    revisionType = nullableRevisionTypeAdapter!!.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    entity = nullableGroupApiModelAdapter!!.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()
        // Only when both bits are cleared (-1 becomes -4) does the direct call run. A missing
        // "entity" leaves -2 and takes the reflective path with that parameter defaulted.
        if (mask == -4) {
            return DataSyncPatchConfigApiModel.GroupEntity(
                revisionType = revisionType,
                entity = entity
            )
        }
        // The lookup happens at most once per adapter when no race occurs, and later partial
        // objects reuse it.
        val localConstructor = this.constructorRef
            ?: DataSyncPatchConfigApiModel.GroupEntity::class.java.getDeclaredConstructor(
                RevisionType::class.java,
                GroupApiModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(revisionType, entity, mask, null)
    }

    @Override
    override fun toString(): String {
        return ActionFailureHandler.appendToBuilder(61, "GeneratedJsonAdapter(DataSyncPatchConfigApiModel.GroupEntity)")
    }

    @Override
    override fun toJson(
        writer: JsonWriter,
        groupEntity: DataSyncPatchConfigApiModel.GroupEntity?,
    ) {
        // The value to write must not be null.
        if (groupEntity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("revisionType")
        nullableRevisionTypeAdapter!!.toJson(writer, groupEntity.revisionType)
        writer.name("entity")
        nullableGroupApiModelAdapter!!.toJson(writer, groupEntity.entity)
        writer.endObject()
    }
}
