/*
 * Reads and writes MonitorActivityFeedApiModel as a JSON object with "id" and "weight". fromJson
 * clears one mask bit for each name it finds, then picks the primary constructor or the cached
 * defaults constructor. toJson writes both names in order.
 */
package net.cylerel.app.core.network.model.activity.monitor

import jsonutil.JsonValueWriter
import adapters.ReaderStarter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.database.dao4.ActionFailureHandler
import java.lang.reflect.Constructor

class MonitorActivityFeedApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonitorActivityFeedApiModel>() {
    @Volatile
    private var constructorRef: Constructor<MonitorActivityFeedApiModel>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "weight")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "weight")
    override fun fromJson(reader: JsonReader): MonitorActivityFeedApiModel {
        // The loop below calls selectName straight away, so the reader must be inside the object
        // once this returns. id starts from the result of this call.
        var id: Long = ReaderStarter.beginObject(reader, "reader", 0L)
        var weight: Double? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id throws; an absent id keeps its bit set so the model's
                    // default is used.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    weight = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this branch means both names were present.
        if (mask0 == -4) {
            return MonitorActivityFeedApiModel(id, weight)
        }
        // Some properties were absent: the synthetic defaults constructor fills them in
        val localConstructor: Constructor<MonitorActivityFeedApiModel> = this.constructorRef
            ?: MonitorActivityFeedApiModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"weight": 2.5} leaves mask0 = -2 with bit 0 set, so id takes the model default
        // of 0 and weight is 2.5.
        return localConstructor.newInstance(id, weight, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MonitorActivityFeedApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Receives the next name, "weight", which gets no separate writer.name call before its
        // value.
        JsonValueWriter.writeValueAndName(value_.id, longAdapter, writer, "weight")
        nullableDoubleAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }

    /**
     * 49 is the length of the string passed with it.
     */
    override fun toString(): String = ActionFailureHandler.appendToBuilder(49, "GeneratedJsonAdapter(MonitorActivityFeedApiModel)")
}
