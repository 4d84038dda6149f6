/*
 * Converts MonitorSensorToPageAssignmentApiModel to and from JSON for Moshi. Reading walks the
 * object's keys, stores each known value and clears that value's bit in a mask. If all three keys
 * came, it builds the model with the plain constructor. Otherwise it uses the Kotlin defaults
 * constructor, which it looks up by reflection once and then caches. Writing always emits all
 * three keys.
 */
package net.cylerel.app.core.network.model.configuration.monitor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonitorSensorToPageAssignmentApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonitorSensorToPageAssignmentApiModel>() {
    /**
     * The key order here fixes the selectName indices: 0 is id, 1 is pageId and 2 is sensorId, and
     * any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pageId", "sensorId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MonitorSensorToPageAssignmentApiModel>? = null

    override fun fromJson(reader: JsonReader): MonitorSensorToPageAssignmentApiModel? {
        var id: Long = 0L
        var pageId: Long = 0L
        var sensorId: Long = 0L
        // Bits still set mark properties that keep their default values.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws instead of falling back to the
                    // default, and a repeated key overwrites the earlier value.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    pageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId",
                        "pageId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sensorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sensorId",
                        "sensorId", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 of -1 leaves -8, so this case means all three keys were present
        // and no defaults are needed.
        if (mask == -8) {
            return MonitorSensorToPageAssignmentApiModel(
                id = id,
                pageId = pageId,
                sensorId = sensorId
            )
        }
        val localConstructor: Constructor<MonitorSensorToPageAssignmentApiModel> =
            this.constructorRef
                ?: MonitorSensorToPageAssignmentApiModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The mask follows the values, then a marker argument passed as null. Each set low bit
        // makes the constructor use that property's default. For example, if only id was read, the
        // mask is -2, so pageId and sensorId take 0L.
        return localConstructor.newInstance(id, pageId, sensorId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MonitorSensorToPageAssignmentApiModel?) {
        // Null values are rejected here, so writing a nullable value needs the adapter wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("pageId")
        longAdapter.toJson(writer, value.pageId)
        writer.name("sensorId")
        longAdapter.toJson(writer, value.sensorId)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("MonitorSensorToPageAssignmentApiModel")
                .append(')')
    }
}
