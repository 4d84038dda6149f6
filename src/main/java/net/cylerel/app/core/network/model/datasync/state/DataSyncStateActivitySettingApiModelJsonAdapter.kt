/*
 * Converts DataSyncStateActivitySettingApiModel to and from JSON with Moshi, reading one object
 * into six locals and building the model once the object ends. Field names resolve by index in a
 * fixed option table, and unknown names are skipped. Every field rejects an explicit null, while
 * an absent key keeps its default. The nested hoursSettings array is handled by a List adapter
 * that Moshi resolves for the element type.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.database.dao4.ActionFailureHandler

class DataSyncStateActivitySettingApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<DataSyncStateActivitySettingApiModel>() {
    /**
     * Order matters: the branch numbers 0 to 5 in fromJson follow these positions exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hoursToSync", "hoursSettings",
                    "disable", "supportMultipart", "ignoreInitialSync", "optimisedSync")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hoursToSync")


    /**
     * A parameterized List type is built because List::class.java alone loses the element type to
     * erasure, and Moshi then could not pick an element adapter.
     */
    private val listOfDataSyncStateActivityHourSettingApiModelAdapter:
            JsonAdapter<List<DataSyncStateActivityHourSettingApiModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                            DataSyncStateActivityHourSettingApiModel::class.java),
                            emptySet(), "hoursSettings")


    /**
     * Reused for all four flag fields, not only disable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "disable")


    override fun fromJson(reader: JsonReader): DataSyncStateActivitySettingApiModel {
        var hoursToSync: Int = 0
        var hoursSettings: List<DataSyncStateActivityHourSettingApiModel> = emptyList()
        var disable: Boolean = false
        // supportMultipart starts true, unlike the other flags, matching its data class default; a
        // payload without it decodes as true.
        var supportMultipart: Boolean = true
        var ignoreInitialSync: Boolean = false
        var optimisedSync: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> hoursToSync = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hoursToSync", "hoursToSync", reader)

                // A null list throws instead of falling back to emptyList; an absent key still
                // yields the empty list.
                1 -> hoursSettings = listOfDataSyncStateActivityHourSettingApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hoursSettings", "hoursSettings", reader)

                2 -> disable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("disable", "disable", reader)

                // An explicit null throws even though the default is true, so {"supportMultipart":
                // null} fails rather than decoding as true.
                3 -> supportMultipart =
                        booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("supportMultipart", "supportMultipart", reader)

                4 -> ignoreInitialSync =
                        booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("ignoreInitialSync", "ignoreInitialSync", reader)

                5 -> optimisedSync =
                        booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("optimisedSync", "optimisedSync",
                                                reader)

            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow the data class constructor.
        return DataSyncStateActivitySettingApiModel(hoursToSync, hoursSettings, disable,
                        supportMultipart, ignoreInitialSync,
                        optimisedSync)
    }

    override fun toJson(writer: JsonWriter, value_: DataSyncStateActivitySettingApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are always written, in the same order as the option table.
        writer.beginObject()
        writer.name("hoursToSync")
        intAdapter.toJson(writer, value_.hoursToSync)
        writer.name("hoursSettings")
        listOfDataSyncStateActivityHourSettingApiModelAdapter.toJson(writer, value_.hoursSettings)
        writer.name("disable")
        booleanAdapter.toJson(writer, value_.disable)
        writer.name("supportMultipart")
        booleanAdapter.toJson(writer, value_.supportMultipart)
        writer.name("ignoreInitialSync")
        booleanAdapter.toJson(writer, value_.ignoreInitialSync)
        writer.name("optimisedSync")
        booleanAdapter.toJson(writer, value_.optimisedSync)
        writer.endObject()
    }

    /**
     * 58 equals the character count of the label string passed with it.
     */
    override fun toString(): String = ActionFailureHandler.buildString(58,
                    "GeneratedJsonAdapter(DataSyncStateActivitySettingApiModel)")
}
