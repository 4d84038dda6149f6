/*
 * Reads and writes MonitorActivityAlertApiModel as a JSON object with fifteen keys, and delegates
 * each value to an adapter taken from the Moshi instance. fromJson walks the object once. It
 * stores each recognised value in a local and clears that key's bit in a mask, and it skips
 * unknown keys. If all fifteen keys were present, it calls the data class constructor directly.
 * Otherwise a reflectively found constructor receives the mask and substitutes the data class
 * defaults for the absent keys. toJson writes the fifteen keys in declaration order.
 */
package net.cylerel.app.core.network.model.activity.monitor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.Date
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityAlertStatus
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityAlertType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

class MonitorActivityAlertApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MonitorActivityAlertApiModel>() {

    /**
     * An entry's index in this list equals the value selectName returns and the bit cleared in the
     * mask. The list, the when branches and the constructor arguments must therefore stay in the
     * same order as the data class properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "date",
        "status",
        "comment",
        "userId",
        "alertType",
        "alertDate",
        "dismissDate",
        "dismissUserId",
        "periodStartDate",
        "periodEndDate",
        "periodStatus",
        "scannedSensors",
        "remainedSensors",
        "failurePercent"
    )

    /**
     * One Long adapter serves id, userId and dismissUserId, one Date? adapter serves all five date
     * fields, and one Int? adapter serves the three sensor counts. The last argument only names
     * the first property, for error messages.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "date")

    private val monitorActivityAlertStatusAdapter: JsonAdapter<MonitorActivityAlertStatus> =
        moshi.adapter(MonitorActivityAlertStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    private val monitorActivityAlertTypeAdapter: JsonAdapter<MonitorActivityAlertType> =
        moshi.adapter(MonitorActivityAlertType::class.java, emptySet(), "alertType")

    private val monitorActivityPeriodStatusAdapter: JsonAdapter<MonitorActivityPeriodStatus> =
        moshi.adapter(MonitorActivityPeriodStatus::class.java, emptySet(), "periodStatus")

    /**
     * Int::class.javaObjectType requests boxed Integer, so null can be read and written for the
     * optional counts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "scannedSensors")

    @Volatile
    private var constructorRef: Constructor<MonitorActivityAlertApiModel>? = null

    override fun fromJson(reader: JsonReader): MonitorActivityAlertApiModel {
        // The three Long locals start at 0L because the mask constructor takes primitive longs,
        // which cannot receive null through reflection; the placeholder is ignored while the
        // matching bit is set. The enum locals stay null, which works because those parameters are
        // object types.
        var id: Long? = 0L
        var date: Date? = null
        var status: MonitorActivityAlertStatus? = null
        var comment: String? = null
        var userId: Long? = 0L
        var alertType: MonitorActivityAlertType? = null
        var alertDate: Date? = null
        var dismissDate: Date? = null
        var dismissUserId: Long? = 0L
        var periodStartDate: Date? = null
        var periodEndDate: Date? = null
        var periodStatus: MonitorActivityPeriodStatus? = null
        var scannedSensors: Int? = null
        var remainedSensors: Int? = null
        var failurePercent: Int? = null
        // With every bit set, every parameter takes its default. Bit n is cleared once option n is
        // read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Names outside the options list are consumed together with their values,
                    // nested objects included.
                    reader.skipValue()
                }
                0 -> {
                    val fromJson: Long? = this.longAdapter.fromJson(reader)
                    // For the six non-null properties, a key present with JSON null throws even
                    // though the property has a default. Only an absent key falls back to the
                    // default.
                    if (fromJson == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    id = fromJson
                    // -2 clears bit 0, and each later branch uses -(2^n)-1. For example, -2049
                    // clears bit 11 for periodStatus and -16385 clears bit 14 for failurePercent.
                    mask = mask and -2
                }
                1 -> {
                    date = this.nullableDateAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    val fromJson2: MonitorActivityAlertStatus? =
                        this.monitorActivityAlertStatusAdapter.fromJson(reader)
                    if (fromJson2 == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    status = fromJson2
                    mask = mask and -5
                }
                3 -> {
                    comment = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    val fromJson3: Long? = this.longAdapter.fromJson(reader)
                    if (fromJson3 == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                    userId = fromJson3
                    mask = mask and -17
                }
                5 -> {
                    val fromJson4: MonitorActivityAlertType? =
                        this.monitorActivityAlertTypeAdapter.fromJson(reader)
                    if (fromJson4 == null) {
                        throw Util.unexpectedNull("alertType", "alertType", reader)
                    }
                    alertType = fromJson4
                    mask = mask and -33
                }
                6 -> {
                    alertDate = this.nullableDateAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    dismissDate = this.nullableDateAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    val fromJson5: Long? = this.longAdapter.fromJson(reader)
                    if (fromJson5 == null) {
                        throw Util.unexpectedNull(
                            "dismissUserId",
                            "dismissUserId",
                            reader
                        )
                    }
                    dismissUserId = fromJson5
                    mask = mask and -257
                }
                9 -> {
                    periodStartDate = this.nullableDateAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    periodEndDate = this.nullableDateAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    val fromJson6: MonitorActivityPeriodStatus? =
                        this.monitorActivityPeriodStatusAdapter.fromJson(reader)
                    if (fromJson6 == null) {
                        throw Util.unexpectedNull("periodStatus", "periodStatus", reader)
                    }
                    periodStatus = fromJson6
                    mask = mask and -2049
                }
                12 -> {
                    // An explicit null count is passed on as null. Because these defaults are also
                    // null, an absent key and a null value give the same result.
                    scannedSensors = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -4097
                }
                13 -> {
                    remainedSensors = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -8193
                }
                14 -> {
                    failurePercent = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -16385
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with the low fifteen bits cleared: every key appeared, so each !! below
        // refers to a value that was set and checked to be non-null.
        if (mask == -32768) {
            return MonitorActivityAlertApiModel(
                id!!,
                date,
                status!!,
                comment,
                userId!!,
                alertType!!,
                alertDate,
                dismissDate,
                dismissUserId!!,
                periodStartDate,
                periodEndDate,
                periodStatus!!,
                scannedSensors,
                remainedSensors,
                failurePercent,
            )
        }
        // Example: an object holding only id and status gives mask = -1 and -2 and -5 = -6. Bits 1
        // and 3 to 14 stay set, so date, comment, userId, alertType and the rest take their
        // defaults, such as 0 for userId and NONE for alertType.
        var resolvedConstructor = this.constructorRef
        if (resolvedConstructor == null) {
            // The type list must match Kotlin's default-arguments constructor exactly: primitive
            // long for the Long properties, boxed Integer for the Int? ones, then the int mask and
            // the marker class. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            resolvedConstructor = MonitorActivityAlertApiModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Date::class.java,
                MonitorActivityAlertStatus::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                MonitorActivityAlertType::class.java,
                Date::class.java,
                Date::class.java,
                Long::class.javaPrimitiveType,
                Date::class.java,
                Date::class.java,
                MonitorActivityPeriodStatus::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // id, userId and dismissUserId are boxed Longs here, and reflection unboxes them into the
        // primitive slots. The final null fills the marker parameter.
        return resolvedConstructor.newInstance(
                id,
                date,
                status,
                comment,
                userId,
                alertType,
                alertDate,
                dismissDate,
                dismissUserId,
                periodStartDate,
                periodEndDate,
                periodStatus,
                scannedSensors,
                remainedSensors,
                failurePercent,
                mask,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value_: MonitorActivityAlertApiModel?) {
        // Null models are rejected; a nullSafe() wrapper is needed to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Every property is written, defaults included, in the same order as the options list.
        this.longAdapter.toJson(writer, value_.id)
        writer.name("date")
        this.nullableDateAdapter.toJson(writer, value_.date)
        writer.name("status")
        // The enum values go through the enum adapters supplied by Moshi, so their JSON form is
        // whatever those adapters produce.
        this.monitorActivityAlertStatusAdapter.toJson(writer, value_.status)
        writer.name("comment")
        this.nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("userId")
        this.longAdapter.toJson(writer, value_.userId)
        writer.name("alertType")
        this.monitorActivityAlertTypeAdapter.toJson(writer, value_.alertType)
        writer.name("alertDate")
        this.nullableDateAdapter.toJson(writer, value_.alertDate)
        writer.name("dismissDate")
        this.nullableDateAdapter.toJson(writer, value_.dismissDate)
        writer.name("dismissUserId")
        this.longAdapter.toJson(writer, value_.dismissUserId)
        writer.name("periodStartDate")
        this.nullableDateAdapter.toJson(writer, value_.periodStartDate)
        writer.name("periodEndDate")
        this.nullableDateAdapter.toJson(writer, value_.periodEndDate)
        writer.name("periodStatus")
        this.monitorActivityPeriodStatusAdapter.toJson(writer, value_.periodStatus)
        writer.name("scannedSensors")
        // Null counts go to the nullable adapter, so the writer's null setting decides whether the
        // key appears with null or is omitted.
        this.nullableIntAdapter.toJson(writer, value_.scannedSensors)
        writer.name("remainedSensors")
        this.nullableIntAdapter.toJson(writer, value_.remainedSensors)
        writer.name("failurePercent")
        this.nullableIntAdapter.toJson(writer, value_.failurePercent)
        writer.endObject()
    }

    override fun toString(): String {
        // 50 is exactly the length of the appended text, so the builder never has to grow.
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(MonitorActivityAlertApiModel)")
        return sb.toString()
    }
}
