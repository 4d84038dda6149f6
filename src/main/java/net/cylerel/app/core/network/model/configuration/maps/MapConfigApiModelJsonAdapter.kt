/*
 * Reads and writes MapConfigApiModel as a JSON object for Moshi. Names map to indexes through a
 * fixed option list, and each value goes to a delegate adapter made once from the Moshi instance.
 * Unknown keys are skipped. Floors are decoded one element at a time by whatever adapter Moshi
 * supplies for MapFloorApiModel.
 */
package net.cylerel.app.core.network.model.configuration.maps

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.unexpectedNull
import net.cylerel.app.core.enums.ActivityStatus

class MapConfigApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapConfigApiModel>() {
    /**
     * Positions 0 to 5 here are the branch numbers in fromJson, so both lists must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "defaultFloorNumber", "mapUrl", "floors",
            "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    /**
     * Non-nullable String adapter, used only for name, which must not be JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mapUrl")

    /**
     * Built for List<MapFloorApiModel>, so each element is delegated to the adapter Moshi resolves
     * for MapFloorApiModel.
     */
    private val listOfMapFloorApiModelAdapter: JsonAdapter<List<MapFloorApiModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MapFloorApiModel::class.java),
            emptySet(), "floors")

    private val activityStatusAdapter: JsonAdapter<ActivityStatus> =
            moshi.adapter(ActivityStatus::class.java, emptySet(), "status")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MapConfigApiModel").append(')') }

    override fun fromJson(reader: JsonReader): MapConfigApiModel {
        // Locals stay null until their key is read; a null after the loop marks an absent key.
        var id: Long? = null
        var name: String? = null
        var defaultFloorNumber: Long? = null
        var mapUrl: String? = null
        var floors: List<MapFloorApiModel>? = null
        var status: ActivityStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // A JSON null name throws, while a missing name becomes the empty string below.
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                2 -> defaultFloorNumber = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "defaultFloorNumber", "defaultFloorNumber", reader)
                3 -> mapUrl = nullableStringAdapter.fromJson(reader)
                // A null floors value throws; an empty array yields no floors.
                4 -> floors = listOfMapFloorApiModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "floors", "floors", reader)
                5 -> status = activityStatusAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key's value entirely, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fallbacks mirror the defaults in MapConfigApiModel because every argument is passed
        // here; for example a body of {} yields id 0, name "" and status NONE.
        return MapConfigApiModel(
                id = id ?: 0,
                name = name ?: "",
                defaultFloorNumber = defaultFloorNumber ?: 0,
                mapUrl = mapUrl,
                floors = floors ?: listOf(),
                status = status ?: ActivityStatus.NONE
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapConfigApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six keys in declaration order; a null mapUrl is emitted or dropped according
        // to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("defaultFloorNumber")
        longAdapter.toJson(writer, value_.defaultFloorNumber)
        writer.name("mapUrl")
        nullableStringAdapter.toJson(writer, value_.mapUrl)
        writer.name("floors")
        listOfMapFloorApiModelAdapter.toJson(writer, value_.floors)
        writer.name("status")
        activityStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
