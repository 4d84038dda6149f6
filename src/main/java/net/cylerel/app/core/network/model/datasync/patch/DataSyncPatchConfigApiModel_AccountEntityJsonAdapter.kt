/*
 * Converts a DataSyncPatchConfigApiModel.AccountEntity to and from a JSON object with the keys
 * "revisionType" and "entity", passing each value to a Moshi adapter that is obtained once when
 * this adapter is built. Reading walks the object's keys and records in a bit mask which of the
 * two it saw. It then calls either the primary constructor or a cached reflective default-argument
 * constructor. Writing always emits both keys in the same order.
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
import net.cylerel.app.core.network.model.configuration.account.AccountApiModel

/**
 * Reads and writes [DataSyncPatchConfigApiModel.AccountEntity] as JSON.
 *
 * @see JsonAdapter
 */
class DataSyncPatchConfigApiModel_AccountEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataSyncPatchConfigApiModel.AccountEntity>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to others. If two threads
     * race on the first lookup, each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DataSyncPatchConfigApiModel.AccountEntity>? = null

    /**
     * The position of each key is what selectName returns below: 0 for "revisionType", 1 for
     * "entity", and -1 for any other key.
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

    private val nullableAccountApiModelAdapter: JsonAdapter<AccountApiModel?>? =
        moshi.adapter(
            AccountApiModel::class.java,
            emptySet(),
            "entity"
        )

    @Override
    override fun fromJson(reader: JsonReader): DataSyncPatchConfigApiModel.AccountEntity? {
        reader.beginObject()
        var revisionType: RevisionType? = null
        var entity: AccountApiModel? = null
        // Each cleared bit marks a field present in the JSON; missing ones take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the
                    // constructor default instead of counting as absent. A repeated key overwrites
                    // the earlier value.
                    revisionType = nullableRevisionTypeAdapter!!.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    entity = nullableAccountApiModelAdapter!!.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read. If only "revisionType" came,
        // the mask is -2 and bit 1 stays set, so entity falls back to its default.
        if (mask == -4) {
            return DataSyncPatchConfigApiModel.AccountEntity(
                revisionType = revisionType,
                entity = entity
            )
        }
        // The Kotlin synthetic constructor takes both values, the mask whose set bits pick
        // defaults, and a marker argument that is passed as null.
        val localConstructor = this.constructorRef
            ?: DataSyncPatchConfigApiModel.AccountEntity::class.java.getDeclaredConstructor(
                RevisionType::class.java,
                AccountApiModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(revisionType, entity, mask, null)
    }

    @Override
    override fun toString(): String {
        return ActionFailureHandler.appendToBuilder(63, "GeneratedJsonAdapter(DataSyncPatchConfigApiModel.AccountEntity)")
    }

    @Override
    override fun toJson(
        writer: JsonWriter,
        accountEntity: DataSyncPatchConfigApiModel.AccountEntity?,
    ) {
        // A null object is rejected here instead of being written as JSON null.
        if (accountEntity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("revisionType")
        nullableRevisionTypeAdapter!!.toJson(writer, accountEntity.revisionType)
        writer.name("entity")
        nullableAccountApiModelAdapter!!.toJson(writer, accountEntity.entity)
        writer.endObject()
    }
}
