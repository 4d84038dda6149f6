/*
 * Converts FormReportValuePopScanApiModel to and from a JSON object with six keys, and hands each
 * value to a type adapter obtained from the Moshi instance. While reading, fromJson records which
 * keys it has seen in a bitmask. If all six keys appear, it builds the model directly. Otherwise
 * it calls a reflected constructor that takes the mask and fills the missing properties from their
 * Kotlin defaults; that constructor is looked up once and cached. Writing goes through the same
 * six keys in a fixed order.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.Date

class FormReportValuePopScanApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormReportValuePopScanApiModel>() {

    /**
     * Each name's position here is the index selectName returns below, so reordering this list
     * means renumbering the when branches and their mask bits as well.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uuid", "userId", "sensorId", "date", "sensorSerial", "sensorName")

    /**
     * Adapters are resolved once, at construction. The last argument is only the property name
     * Moshi uses in error messages. The non-null rule for uuid comes from the explicit check in
     * fromJson, not from the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "userId")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "date")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sensorSerial")

    @Volatile
    private var constructorRef: Constructor<FormReportValuePopScanApiModel>? = null

    override fun fromJson(reader: JsonReader): FormReportValuePopScanApiModel {
        var uuid: String? = null
        // userId and sensorId start as 0L rather than null because the mask constructor takes
        // primitive longs, and reflection cannot pass null into a primitive. The placeholder is
        // ignored while that key's bit is still set.
        var userId: Long? = 0L
        var sensorId: Long? = 0L
        var date: Date? = null
        var sensorSerial: String? = null
        var sensorName: String? = null
        // Every bit starts set, meaning "use the default". Reading the key at option index n
        // clears bit n.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val fromJson: String? = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for uuid, userId or sensorId throws a
                    // JsonDataException naming the field. A missing key does not throw, because it
                    // only leaves its bit set.
                    if (fromJson == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                    uuid = fromJson
                    // -2 is ~1 and clears bit 0; the later branches clear bits 1 to 5 the same way
                    // with -3, -5, -9, -17 and -33. A repeated key overwrites the earlier value
                    // and clears the same bit again.
                    mask = mask and -2
                }
                1 -> {
                    val fromJson2: Long? = this.longAdapter.fromJson(reader)
                    if (fromJson2 == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                    userId = fromJson2
                    mask = mask and -3
                }
                2 -> {
                    val fromJson3: Long? = this.longAdapter.fromJson(reader)
                    if (fromJson3 == null) {
                        throw Util.unexpectedNull("sensorId", "sensorId", reader)
                    }
                    sensorId = fromJson3
                    mask = mask and -5
                }
                3 -> {
                    // date, sensorSerial and sensorName accept null, and a null read still counts
                    // as present, so the model receives null rather than its default.
                    date = this.nullableDateAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    sensorSerial = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    sensorName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, which means every key was seen. The plain
        // constructor is called, and the !! casts cannot fail.
        if (mask == -64) {
            return FormReportValuePopScanApiModel(
                uuid!!,
                userId!!,
                sensorId!!,
                date,
                sensorSerial,
                sensorName,
            )
        }
        // Example: a body with only uuid and userId gives mask = -1 and -2 and -3 = -4. Bits 2 to
        // 5 stay set, so the constructor below uses the defaults for sensorId, date, sensorSerial
        // and sensorName.
        var resolvedConstructor = this.constructorRef
        if (resolvedConstructor == null) {
            // The parameter types mirror Kotlin's default-arguments constructor: the six
            // properties, then the Int mask, then Moshi's marker class in the slot Kotlin reserves
            // for its DefaultConstructorMarker.
            resolvedConstructor = FormReportValuePopScanApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Date::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // The trailing null fills the marker slot. Arguments whose bit is set are ignored, and
        // their defaults are used instead.
        return resolvedConstructor.newInstance(
                uuid,
                userId,
                sensorId,
                date,
                sensorSerial,
                sensorName,
                mask,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value_: FormReportValuePopScanApiModel?) {
        // Null cannot be written here; callers that need to write null wrap this adapter with
        // nullSafe(), which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value_.uuid)
        writer.name("userId")
        this.longAdapter.toJson(writer, value_.userId)
        writer.name("sensorId")
        this.longAdapter.toJson(writer, value_.sensorId)
        writer.name("date")
        // Null values are passed to the nullable adapters, so the writer's null setting decides
        // whether the key is written as null or dropped.
        this.nullableDateAdapter.toJson(writer, value_.date)
        writer.name("sensorSerial")
        this.nullableStringAdapter.toJson(writer, value_.sensorSerial)
        writer.name("sensorName")
        this.nullableStringAdapter.toJson(writer, value_.sensorName)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 is exactly the length of the appended text, so the builder never has to grow.
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(FormReportValuePopScanApiModel)")
        return sb.toString()
    }
}
