/*
 * Converts DeviceThingApiModel to and from a JSON object, handing each nested value to an adapter
 * taken from the Moshi instance once, at construction. Reading walks the object key by key, maps
 * each name to an index through options, keeps the result in a local and builds the model after
 * the closing brace. Writing emits all eight keys in a fixed order. The options list, the when
 * branches and the constructor arguments share one field order and must change together.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class DeviceThingApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceThingApiModel>() {
    /**
     * selectName returns a name's position in this list, so this order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "schemaId",
        "tenantId",
        "kind",
        "attributes",
        "behaviors",
        "decorators",
        "metadata"
    )

    /**
     * One String adapter serves _id, schemaId, tenantId and kind; the "_id" name passed here does
     * not restrict it to that key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_id")

    private val nullableDeviceThingAttributesApiModelAdapter: JsonAdapter<DeviceThingAttributesApiModel?> =
        moshi.adapter(
            DeviceThingAttributesApiModel::class.java,
            emptySet(),
            "attributes"
        )

    /**
     * List is generic and erased at runtime, so newParameterizedType builds
     * List<DeviceThingBehaviorApiModel> to let Moshi find an adapter for the element type.
     */
    private val nullableListOfDeviceThingBehaviorApiModelAdapter: JsonAdapter<List<DeviceThingBehaviorApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeviceThingBehaviorApiModel::class.java
            ),
            emptySet(),
            "behaviors"
        )

    private val nullableDeviceThingDecoratorApiModelAdapter: JsonAdapter<DeviceThingDecoratorApiModel?> =
        moshi.adapter(
            DeviceThingDecoratorApiModel::class.java,
            emptySet(),
            "decorators"
        )

    private val nullableDeviceThingMetadataApiModelAdapter: JsonAdapter<DeviceThingMetadataApiModel?> =
        moshi.adapter(
            DeviceThingMetadataApiModel::class.java,
            emptySet(),
            "metadata"
        )

    override fun fromJson(reader: JsonReader): DeviceThingApiModel {
        // Locals start null, so any key missing from the object reaches the constructor as null; a
        // repeated key keeps its last value.
        var identifier: String? = null
        var schemaId: String? = null
        var tenantId: String? = null
        var kind: String? = null
        var attributes: DeviceThingAttributesApiModel? = null
        var behaviors: List<DeviceThingBehaviorApiModel>? = null
        var decorators: DeviceThingDecoratorApiModel? = null
        var metadata: DeviceThingMetadataApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = nullableStringAdapter.fromJson(reader)
                1 -> schemaId = nullableStringAdapter.fromJson(reader)
                2 -> tenantId = nullableStringAdapter.fromJson(reader)
                3 -> kind = nullableStringAdapter.fromJson(reader)
                4 -> attributes = nullableDeviceThingAttributesApiModelAdapter.fromJson(reader)
                5 -> behaviors = nullableListOfDeviceThingBehaviorApiModelAdapter.fromJson(reader)
                6 -> decorators = nullableDeviceThingDecoratorApiModelAdapter.fromJson(reader)
                7 -> metadata = nullableDeviceThingMetadataApiModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName above is needed because selectName leaves an unmatched name
                    // unconsumed; this call then skips the value, including any nested object or
                    // array under it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are positional and the first four are all String?, so the compiler would not
        // catch a swapped order; identifier fills _id.
        return DeviceThingApiModel(
            identifier,
            schemaId,
            tenantId,
            kind,
            attributes,
            behaviors,
            decorators,
            metadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceThingApiModel?) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Every name is written even for a null property; whether null values reach the output
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value._id)

        writer.name("schemaId")
        nullableStringAdapter.toJson(writer, value.schemaId)

        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, value.tenantId)

        writer.name("kind")
        nullableStringAdapter.toJson(writer, value.kind)

        writer.name("attributes")
        nullableDeviceThingAttributesApiModelAdapter.toJson(writer, value.attributes)

        writer.name("behaviors")
        nullableListOfDeviceThingBehaviorApiModelAdapter.toJson(writer, value.behaviors)

        writer.name("decorators")
        nullableDeviceThingDecoratorApiModelAdapter.toJson(writer, value.decorators)

        writer.name("metadata")
        nullableDeviceThingMetadataApiModelAdapter.toJson(writer, value.metadata)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceThingApiModel)"
}
