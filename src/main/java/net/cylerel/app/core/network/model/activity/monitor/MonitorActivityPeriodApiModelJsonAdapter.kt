/*
 * Converts MonitorActivityPeriodApiModel to and from JSON with Moshi. fromJson reads each key of
 * the object once and matches it against a fixed table of 24 names. It passes each value to a
 * delegate adapter that Moshi supplied when this adapter was built, and records in a bitmask which
 * properties appeared. If every property appeared, the model is built with its ordinary
 * constructor. Otherwise the Kotlin defaults constructor is found once by reflection, cached in
 * constructorRef and called with that mask, so absent properties take their declared defaults;
 * toJson writes the same 24 names in the same order through the same delegates.
 */
package net.cylerel.app.core.network.model.activity.monitor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * All delegate adapters are resolved from the given Moshi in the field initializers, so building
 * this adapter fails at once if Moshi cannot supply one of them, for example an adapter for
 * java.util.Date, which Moshi does not provide by default.
 */
@Suppress("unused", "UNCHECKED_CAST", "RedundantVisibilityModifier")
class MonitorActivityPeriodApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonitorActivityPeriodApiModel>() {

    /**
     * Each name's position is the index that selectName returns, so this order must match the when
     * branches in fromJson and their mask bits: index n clears bit 1 shl n, e.g. "status" at index
     * 6 clears 0x40. Reordering names here without changing both of those misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "monitorId", "identifier", "intervalIdentifier", "startDate", "endDate", "status",
            "periodComplete", "scheduleComplete", "expected", "done", "totalSensors",
            "pendingSensors", "onSiteSensors", "offSiteSensors", "previousFailed",
            "previousPeriodId", "sensorIds", "scannedSensorIds", "reachKpiDate", "kpiReached",
            "minimumKpi", "scans", "comments")

    /**
     * The third argument only labels lookup errors; this one delegate serves both id and
     * monitorId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "identifier")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "intervalIdentifier")

    /**
     * One nullable Date delegate is shared by startDate, endDate and reachKpiDate.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "startDate")

    private val monitorActivityPeriodStatusAdapter: JsonAdapter<MonitorActivityPeriodStatus> =
            moshi.adapter(MonitorActivityPeriodStatus::class.java, emptySet(), "status")

    /**
     * Int::class.java is the primitive int, giving a non-null delegate shared by periodComplete,
     * scheduleComplete, expected, done and minimumKpi; the nullable variants below use
     * javaObjectType so that a JSON null comes back as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "periodComplete")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "totalSensors")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "previousFailed")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "previousPeriodId")

    /**
     * One list delegate serves both sensorIds and scannedSensorIds; the element type is boxed Long
     * because a List cannot hold primitives.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
            "sensorIds")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "kpiReached")

    private val listOfMonitorActivityScanApiModelAdapter:
            JsonAdapter<List<MonitorActivityScanApiModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MonitorActivityScanApiModel::class.java),
            emptySet(), "scans")

    private val listOfMonitorActivityPeriodCommentApiModelAdapter:
            JsonAdapter<List<MonitorActivityPeriodCommentApiModel>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, MonitorActivityPeriodCommentApiModel::class.java),
            emptySet(), "comments")

    @Volatile
    private var constructorRef: Constructor<MonitorActivityPeriodApiModel>? = null

    /**
     * A property that is present with a null value it does not allow throws through
     * Util.unexpectedNull, which names the property and the reader's path. An absent property
     * raises no error here; it is handled only through the mask.
     */
    override fun fromJson(reader: JsonReader): MonitorActivityPeriodApiModel {
        // Properties passed as primitives start at zero placeholders because the reflective call
        // unboxes them into int, long and boolean parameters, where null would fail. A placeholder
        // is ignored while its mask bit stays set; object-typed properties start at null.
        var id: Long? = 0L
        var monitorId: Long? = 0L
        var identifier: String? = null
        var intervalIdentifier: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var status: MonitorActivityPeriodStatus? = null
        var periodComplete: Int? = 0
        var scheduleComplete: Int? = 0
        var expected: Int? = 0
        var done: Int? = 0
        var totalSensors: Int? = null
        var pendingSensors: Int? = null
        var onSiteSensors: Int? = null
        var offSiteSensors: Int? = null
        var previousFailed: Boolean? = null
        var previousPeriodId: Long? = null
        var sensorIds: List<Long>? = null
        var scannedSensorIds: List<Long>? = null
        var reachKpiDate: Date? = null
        var kpiReached: Boolean? = false
        var minimumKpi: Int? = 0
        var scans: List<MonitorActivityScanApiModel>? = null
        var comments: List<MonitorActivityPeriodCommentApiModel>? = null
        // All 32 bits start set, and reading property n clears bit n. Only the low 24 bits are
        // used, so once all 24 properties have arrived mask0 equals 0xff000000.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for an unknown name; an
            // unknown key is skipped together with its whole value, including nested objects and
            // arrays.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key is read again and overwrites the earlier value; clearing a
                    // bit that is already clear changes nothing.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    monitorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monitorId",
                            "monitorId", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                            "identifier", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // A JSON null is stored as it is and still clears the bit, so an explicit null
                    // reaches the constructor instead of the property's default.
                    intervalIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    status = monitorActivityPeriodStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    periodComplete = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodComplete",
                            "periodComplete", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    scheduleComplete = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleComplete",
                            "scheduleComplete", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    expected = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expected",
                            "expected", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    done = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("done",
                            "done", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    totalSensors = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    pendingSensors = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    onSiteSensors = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    offSiteSensors = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    previousFailed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    previousPeriodId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    sensorIds = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sensorIds",
                            "sensorIds", reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    scannedSensorIds = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scannedSensorIds",
                            "scannedSensorIds", reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    reachKpiDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    kpiReached = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kpiReached",
                            "kpiReached", reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    minimumKpi = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumKpi",
                            "minimumKpi", reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    // A JSON null list reads as null and is rejected, while an empty array gives
                    // an empty list and is accepted.
                    scans = listOfMonitorActivityScanApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scans",
                            "scans", reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    comments = listOfMonitorActivityPeriodCommentApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
                            "comments", reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
            }
        }
        // endObject must follow the loop so that the reader sits after this object for whatever
        // encloses it.
        reader.endObject()
        // For example, JSON that lacks only "comments" leaves bit 0x00800000 set, so mask0 is
        // 0xff800000 and this test fails. The reflective branch then lets the model's default for
        // comments apply. When this test passes, every property was read with its null check, so
        // none of the !! assertions can fail.
        if (mask0 == 0xff000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MonitorActivityPeriodApiModel(
                id!!,
                monitorId!!,
                identifier!!,
                intervalIdentifier,
                startDate,
                endDate,
                status!!,
                periodComplete!!,
                scheduleComplete!!,
                expected!!,
                done!!,
                totalSensors,
                pendingSensors,
                onSiteSensors,
                offSiteSensors,
                previousFailed,
                previousPeriodId,
                sensorIds!!,
                scannedSensorIds!!,
                reachKpiDate,
                kpiReached!!,
                minimumKpi!!,
                scans!!,
                comments!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<MonitorActivityPeriodApiModel> =
                this.constructorRef ?:
                MonitorActivityPeriodApiModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Date::class.java,
                    MonitorActivityPeriodStatus::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Date::class.java,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    List::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Argument order must match the parameter types looked up above: the 24 properties,
            // then mask0 for the extra int, then null for the DefaultConstructorMarker slot.
            // Kotlin's synthetic constructor uses the declared default for each property whose bit
            // is still set.
            return localConstructor.newInstance(
                id,
                monitorId,
                identifier,
                intervalIdentifier,
                startDate,
                endDate,
                status,
                periodComplete,
                scheduleComplete,
                expected,
                done,
                totalSensors,
                pendingSensors,
                onSiteSensors,
                offSiteSensors,
                previousFailed,
                previousPeriodId,
                sensorIds,
                scannedSensorIds,
                reachKpiDate,
                kpiReached,
                minimumKpi,
                scans,
                comments,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 24 names in options order. When the writer's serializeNulls is off, which is its
     * default, a null from a nullable delegate drops the pending name, so that key is left out of
     * the output instead of being written as null.
     */
    override fun toJson(writer: JsonWriter, value_: MonitorActivityPeriodApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("monitorId")
        longAdapter.toJson(writer, value_.monitorId)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("intervalIdentifier")
        nullableStringAdapter.toJson(writer, value_.intervalIdentifier)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("status")
        monitorActivityPeriodStatusAdapter.toJson(writer, value_.status)
        writer.name("periodComplete")
        intAdapter.toJson(writer, value_.periodComplete)
        writer.name("scheduleComplete")
        intAdapter.toJson(writer, value_.scheduleComplete)
        writer.name("expected")
        intAdapter.toJson(writer, value_.expected)
        writer.name("done")
        intAdapter.toJson(writer, value_.done)
        writer.name("totalSensors")
        nullableIntAdapter.toJson(writer, value_.totalSensors)
        writer.name("pendingSensors")
        nullableIntAdapter.toJson(writer, value_.pendingSensors)
        writer.name("onSiteSensors")
        nullableIntAdapter.toJson(writer, value_.onSiteSensors)
        writer.name("offSiteSensors")
        nullableIntAdapter.toJson(writer, value_.offSiteSensors)
        writer.name("previousFailed")
        nullableBooleanAdapter.toJson(writer, value_.previousFailed)
        writer.name("previousPeriodId")
        nullableLongAdapter.toJson(writer, value_.previousPeriodId)
        writer.name("sensorIds")
        listOfLongAdapter.toJson(writer, value_.sensorIds)
        writer.name("scannedSensorIds")
        listOfLongAdapter.toJson(writer, value_.scannedSensorIds)
        writer.name("reachKpiDate")
        nullableDateAdapter.toJson(writer, value_.reachKpiDate)
        writer.name("kpiReached")
        booleanAdapter.toJson(writer, value_.kpiReached)
        writer.name("minimumKpi")
        intAdapter.toJson(writer, value_.minimumKpi)
        writer.name("scans")
        listOfMonitorActivityScanApiModelAdapter.toJson(writer, value_.scans)
        writer.name("comments")
        listOfMonitorActivityPeriodCommentApiModelAdapter.toJson(writer, value_.comments)
        writer.endObject()
    }

    /**
     * The capacity of 51 is exactly the length of the result: "GeneratedJsonAdapter(" has 21
     * characters, the class name 29 and ")" 1.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MonitorActivityPeriodApiModel")
        append(')')
    }
}
