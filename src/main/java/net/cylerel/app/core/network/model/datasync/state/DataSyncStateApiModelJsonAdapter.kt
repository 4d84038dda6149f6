/*
 * Converts the top-level DataSyncStateApiModel to and from JSON with Moshi. fromJson walks one
 * object, routes userId, revision and settings by option index and skips other names. Nested
 * revision and settings objects go to adapters obtained from Moshi for their classes. Every field
 * is nullable, so there are no null checks: a missing key and an explicit null both leave the
 * value null.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.database.dao4.ActionFailureHandler

class DataSyncStateApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DataSyncStateApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "revision", "settings")


    /**
     * javaObjectType asks for the boxed java.lang.Long, matching the nullable Long? that the field
     * stores.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
                    "userId")


    private val nullableDataSyncStateRevisionApiModelAdapter: JsonAdapter<DataSyncStateRevisionApiModel?> =
            moshi.adapter(DataSyncStateRevisionApiModel::class.java, emptySet(),
                            "revision")


    private val nullableDataSyncStateSettingApiModelAdapter: JsonAdapter<DataSyncStateSettingApiModel?> =
            moshi.adapter(DataSyncStateSettingApiModel::class.java, emptySet(),
                            "settings")


    /**
     * All three locals start null, so {} decodes to a model with every field null.
     */
    override fun fromJson(reader: JsonReader): DataSyncStateApiModel {
        var userId: Long? = null
        var revision: DataSyncStateRevisionApiModel? = null
        var settings: DataSyncStateSettingApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // Duplicate keys overwrite earlier ones, so the last occurrence wins, including a
                // trailing null.
                0 -> userId = nullableLongAdapter.fromJson(reader)
                1 -> revision = nullableDataSyncStateRevisionApiModelAdapter.fromJson(reader)
                2 -> settings = nullableDataSyncStateSettingApiModelAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        return DataSyncStateApiModel(userId, revision, settings)
    }

    override fun toJson(writer: JsonWriter, value_: DataSyncStateApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A name is written for every field in fixed order; how a null value is then emitted is
        // left to each sub-adapter and the writer.
        writer.beginObject()
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("revision")
        nullableDataSyncStateRevisionApiModelAdapter.toJson(writer, value_.revision)
        writer.name("settings")
        nullableDataSyncStateSettingApiModelAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }

    /**
     * 43 equals the character count of the label string passed with it.
     */
    override fun toString(): String = ActionFailureHandler.buildString(43, "GeneratedJsonAdapter(DataSyncStateApiModel)")
}
