/*
 * Reads and writes DataSyncPatchConfigApiModel.DynamicEntityEntity as a JSON object holding
 * "revisionType" and "entity", with each value delegated to a Moshi adapter created in the
 * constructor. While parsing, a bit mask tracks which known keys appeared. When both appeared, the
 * primary constructor runs. Otherwise a reflective default-argument constructor, looked up once
 * and kept in a shared field, fills in the missing ones. Serialization writes the two keys in a
 * fixed order.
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
import net.cylerel.app.core.network.model.configuration.dynamicentity.DynamicEntityApiModel

class DataSyncPatchConfigApiModel_DynamicEntityEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataSyncPatchConfigApiModel.DynamicEntityEntity>() {
    /**
     * Caches the synthetic constructor across calls. It is volatile so other threads see the
     * stored value, and a racing duplicate lookup only stores an equivalent object.
     */
    @Volatile
    private var constructorRef: Constructor<DataSyncPatchConfigApiModel.DynamicEntityEntity>? = null

    /**
     * selectName maps "revisionType" to 0 and "entity" to 1. Unknown keys give -1, and their name
     * and value are skipped.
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

    private val nullableDynamicEntityApiModelAdapter: JsonAdapter<DynamicEntityApiModel?>? =
        moshi.adapter(
            DynamicEntityApiModel::class.java,
            emptySet(),
            "entity"
        )

    @Override
    override fun fromJson(reader: JsonReader): DataSyncPatchConfigApiModel.DynamicEntityEntity? {
        reader.beginObject()
        var revisionType: RevisionType? = null
        var entity: DynamicEntityApiModel? = null
        // Each cleared bit marks a field present in the JSON; missing ones take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    revisionType = nullableRevisionTypeAdapter!!.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // Reading JSON null here still clears bit 1, so the result holds null rather
                    // than the constructor default.
                    entity = nullableDynamicEntityApiModelAdapter!!.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()
        // Both bits cleared turns -1 into -4. For example, an object with only "entity" leaves the
        // mask at -3, so bit 0 keeps revisionType at its default through the reflective path.
        if (mask == -4) {
            return DataSyncPatchConfigApiModel.DynamicEntityEntity(
                revisionType = revisionType,
                entity = entity
            )
        }
        // Resolves the synthetic constructor with the two field types, an int mask and the
        // default-constructor marker. Its set mask bits choose default values.
        val localConstructor = this.constructorRef
            ?: DataSyncPatchConfigApiModel.DynamicEntityEntity::class.java.getDeclaredConstructor(
                RevisionType::class.java,
                DynamicEntityApiModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(revisionType, entity, mask, null)
    }

    @Override
    override fun toString(): String {
        return ActionFailureHandler.appendToBuilder(69, "GeneratedJsonAdapter(DataSyncPatchConfigApiModel.DynamicEntityEntity)")
    }

    @Override
    override fun toJson(
        writer: JsonWriter,
        dynamicEntityEntity: DataSyncPatchConfigApiModel.DynamicEntityEntity?,
    ) {
        // Unlike fromJson's result, the value to write may not be null.
        if (dynamicEntityEntity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("revisionType")
        nullableRevisionTypeAdapter!!.toJson(writer, dynamicEntityEntity.revisionType)
        writer.name("entity")
        nullableDynamicEntityApiModelAdapter!!.toJson(writer, dynamicEntityEntity.entity)
        writer.endObject()
    }
}
