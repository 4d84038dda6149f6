/*
 * Converts DataSyncStateActivityHourSettingApiModel to and from JSON with Moshi. Each field goes
 * to a sub-adapter fetched once from the Moshi instance at construction. fromJson walks one JSON
 * object and routes each name by its index in a fixed option table. It keeps defaults for absent
 * keys and throws on explicit nulls for the two non-nullable fields. toJson emits all three names
 * in one fixed order.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.activity.ActivityType
import app.database.dao4.ActionFailureHandler

class DataSyncStateActivityHourSettingApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<DataSyncStateActivityHourSettingApiModel>() {
    /**
     * Indexes here must line up with the when branches in fromJson (0 hoursToSync, 1 activityType,
     * 2 disable); reordering one without the other writes values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hoursToSync", "activityType", "disable")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hoursToSync")


    private val nullableActivityTypeAdapter: JsonAdapter<ActivityType?> =
            moshi.adapter(ActivityType::class.java, emptySet(), "activityType")


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "disable")


    override fun fromJson(reader: JsonReader): DataSyncStateActivityHourSettingApiModel {
        // Starting values mirror the data class defaults, so {} decodes to hoursToSync 0,
        // activityType null and disable false.
        var hoursToSync: Int = 0
        var activityType: ActivityType? = null
        var disable: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means no option matched; both the name and its whole value are
            // consumed so nested unknown content cannot leave the reader misaligned.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null throws here; only a missing key keeps 0. A repeated key simply
                // overwrites, so the last one wins.
                0 -> hoursToSync = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hoursToSync", "hoursToSync", reader)

                // No null check, so an explicit null replaces any earlier activityType.
                1 -> activityType = nullableActivityTypeAdapter.fromJson(reader)
                2 -> disable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("disable", "disable", reader)

            }
        }
        reader.endObject()
        return DataSyncStateActivityHourSettingApiModel(hoursToSync, activityType, disable)
    }

    override fun toJson(writer: JsonWriter, value_: DataSyncStateActivityHourSettingApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hoursToSync")
        intAdapter.toJson(writer, value_.hoursToSync)
        writer.name("activityType")
        nullableActivityTypeAdapter.toJson(writer, value_.activityType)
        writer.name("disable")
        booleanAdapter.toJson(writer, value_.disable)
        writer.endObject()
    }

    /**
     * 62 equals the character count of the label string passed with it.
     */
    override fun toString(): String = ActionFailureHandler.buildString(62,
                    "GeneratedJsonAdapter(DataSyncStateActivityHourSettingApiModel)")
}
