/*
 * Converts MonitorActivityApiModel to and from a JSON object with 24 named properties. It uses
 * Moshi adapters fetched once in the constructor, one per distinct property type. fromJson walks
 * the object's names through the options table, keeps each value in a local and clears one bit of
 * mask0 for every property found. Afterwards it calls the primary constructor if every bit was
 * cleared; otherwise it uses a reflectively found defaults constructor, cached in constructorRef,
 * so the model supplies its own defaults for the missing properties. toJson writes the properties
 * back in the same fixed order.
 */
package net.cylerel.app.core.network.model.activity.monitor

import jsonutil.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityAlertStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.network.model.activity.form.FormPageReportApiModel
import net.cylerel.app.core.network.model.activity.form.FormReportCommentApiModel
import net.cylerel.app.core.network.model.activity.form.FormReportValueApiModel
import app.database.dao4.ActionFailureHandler
import java.lang.reflect.Constructor
import java.util.Date

/**
 * One adapter per property type is shared by every property of that type; for example, longAdapter
 * serves monitorId, formId, formReportId, proofSensorId and sensorId.
 */
class MonitorActivityApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonitorActivityApiModel>() {
    @Volatile
    private var constructorRef: Constructor<MonitorActivityApiModel>? = null
    /**
     * Index i in this table is both the branch number selectName returns for that name and the bit
     * 1 shl i of mask0. Adding, removing or reordering a name therefore means updating the when
     * branches, the bit masks and the 0xff000000 check together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "monitorId", "monitorName", "strategy", "complete", "completionDate", "formId", "formReportId", "proofSensorId", "createdDate", "history", "values", "comments", "sensorId", "date", "clientDate", "status", "userId", "cancel", "period", "feed", "alert", "entries", "supportDynamicPeriod")
    /**
     * This boxed Long adapter lets id and userId be JSON null. The last argument is the property
     * name Moshi reports in its error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * This is the non-null Long adapter; every property read with it below turns a JSON null into
     * unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "monitorId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "monitorName")
    private val monitorProgressCalculationStrategyAdapter: JsonAdapter<MonitorProgressCalculationStrategy> = moshi.adapter(MonitorProgressCalculationStrategy::class.java, emptySet(), "strategy")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "complete")
    /**
     * Shared by completionDate, createdDate, date and clientDate, each of which accepts null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "completionDate")
    private val listOfFormPageReportApiModelAdapter: JsonAdapter<List<FormPageReportApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FormPageReportApiModel::class.java), emptySet(), "history")
    private val listOfFormReportValueApiModelAdapter: JsonAdapter<List<FormReportValueApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FormReportValueApiModel::class.java), emptySet(), "values")
    private val listOfFormReportCommentApiModelAdapter: JsonAdapter<List<FormReportCommentApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FormReportCommentApiModel::class.java), emptySet(), "comments")
    private val monitorActivityAlertStatusAdapter: JsonAdapter<MonitorActivityAlertStatus> = moshi.adapter(MonitorActivityAlertStatus::class.java, emptySet(), "status")
    private val nullableMonitorActivityPeriodApiModelAdapter: JsonAdapter<MonitorActivityPeriodApiModel?> = moshi.adapter(MonitorActivityPeriodApiModel::class.java, emptySet(), "period")
    private val nullableMonitorActivityFeedApiModelAdapter: JsonAdapter<MonitorActivityFeedApiModel?> = moshi.adapter(MonitorActivityFeedApiModel::class.java, emptySet(), "feed")
    private val nullableMonitorActivityAlertApiModelAdapter: JsonAdapter<MonitorActivityAlertApiModel?> = moshi.adapter(MonitorActivityAlertApiModel::class.java, emptySet(), "alert")
    private val listOfMonitorActivityOnSiteEntryApiModelAdapter: JsonAdapter<List<MonitorActivityOnSiteEntryApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MonitorActivityOnSiteEntryApiModel::class.java), emptySet(), "entries")
    /**
     * Names not in the table are skipped, and a repeated name overwrites the earlier value. A
     * non-null property that arrives as JSON null throws a JsonDataException naming the property
     * and the reader path.
     */
    override fun fromJson(reader: JsonReader): MonitorActivityApiModel {
        var id: Long? = null
        // The primitive locals start at 0 or false only as placeholders. If a property is absent,
        // its bit stays set and the defaults constructor does not use the passed value.
        var monitorId: Long = 0
        var monitorName: String? = null
        // Non-null reference properties are held in nullable locals so that absence can be
        // represented. They reach a constructor as null only while their mask bit is still set.
        var strategy: MonitorProgressCalculationStrategy? = null
        var complete: Boolean = false
        var completionDate: Date? = null
        var formId: Long = 0
        var formReportId: Long = 0
        var proofSensorId: Long = 0
        var createdDate: Date? = null
        var history: List<FormPageReportApiModel>? = null
        var values: List<FormReportValueApiModel>? = null
        var comments: List<FormReportCommentApiModel>? = null
        var sensorId: Long = 0
        var date: Date? = null
        var clientDate: Date? = null
        var status: MonitorActivityAlertStatus? = null
        var userId: Long? = null
        var cancel: Boolean = false
        var period: MonitorActivityPeriodApiModel? = null
        var feed: MonitorActivityFeedApiModel? = null
        var alert: MonitorActivityAlertApiModel? = null
        var entries: List<MonitorActivityOnSiteEntryApiModel>? = null
        var supportDynamicPeriod: Boolean = false
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // Throws if the next token is not the start of an object, so an array or a primitive given
        // for this model fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its value, which keeps the loop
                    // aligned with the stream.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is kept as null but still counts as present, so any model
                    // default for id is bypassed.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // For example, "monitorId": null throws here instead of leaving monitorId at
                    // 0.
                    monitorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monitorId", "monitorId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    monitorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    strategy = monitorProgressCalculationStrategyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strategy", "strategy", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    complete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complete", "complete", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    completionDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    formId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formId", "formId", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    formReportId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formReportId", "formReportId", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    proofSensorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proofSensorId", "proofSensorId", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    createdDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // The list adapter returns null only for JSON null, which is rejected here. An
                    // empty array gives an empty list.
                    history = listOfFormPageReportApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("history", "history", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    values = listOfFormReportValueApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    comments = listOfFormReportCommentApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments", "comments", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    sensorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sensorId", "sensorId", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    date = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    clientDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    status = monitorActivityAlertStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // Like id, userId accepts null and still clears its bit.
                    userId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    cancel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancel", "cancel", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    // period, feed and alert are nested objects that may be null; each is read by
                    // the adapter Moshi supplies for its type.
                    period = nullableMonitorActivityPeriodApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    feed = nullableMonitorActivityFeedApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    alert = nullableMonitorActivityAlertApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    entries = listOfMonitorActivityOnSiteEntryApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    supportDynamicPeriod = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportDynamicPeriod", "supportDynamicPeriod", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
            }
        }
        // Consumes the closing brace. It must come after the loop, which ends once no names
        // remain.
        reader.endObject()
        // Starting from -1 and clearing bits 0 to 23 leaves only the unused top byte set, which is
        // 0xff000000. That value means every property was seen, so the primary constructor runs
        // without reflection. Each !! holds because the matching branch above would have thrown on
        // null.
        if (mask0 == 0xff000000.toInt()) {
            return MonitorActivityApiModel(id, monitorId, monitorName, strategy!!, complete, completionDate, formId, formReportId, proofSensorId, createdDate, history!!, values!!, comments!!, sensorId, date, clientDate, status!!, userId, cancel, period, feed, alert, entries!!, supportDynamicPeriod)
        }
        // Some properties were absent: the synthetic defaults constructor fills them in
        val localConstructor: Constructor<MonitorActivityApiModel> = this.constructorRef
            ?: MonitorActivityApiModel::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaPrimitiveType,
                String::class.java,
                MonitorProgressCalculationStrategy::class.java,
                Boolean::class.javaPrimitiveType,
                Date::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Date::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Long::class.javaPrimitiveType,
                Date::class.java,
                Date::class.java,
                MonitorActivityAlertStatus::class.java,
                Long::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                MonitorActivityPeriodApiModel::class.java,
                MonitorActivityFeedApiModel::class.java,
                MonitorActivityAlertApiModel::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The synthetic constructor takes the 24 values, then the mask, then a marker argument
        // passed as null. Its parameter types mirror the model's own: primitives for non-null Long
        // and Boolean properties, then Int for the mask and Moshi's marker class. If they drift
        // apart, getDeclaredConstructor fails. Where the model declares a default, a set bit makes
        // the constructor use that default instead of the passed value. Example: JSON with every
        // name except "entries" leaves mask0 = 0xff400000, so only bit 22 is set among the low 24.
        return localConstructor.newInstance(id, monitorId, monitorName, strategy, complete, completionDate, formId, formReportId, proofSensorId, createdDate, history, values, comments, sensorId, date, clientDate, status, userId, cancel, period, feed, alert, entries, supportDynamicPeriod, mask0, null)
    }

    /**
     * Writes the properties in the same order as the options table. A null model is refused here;
     * nullSafe() handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: MonitorActivityApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("monitorId")
        // monitorId goes through JsonValueWriter, which is also passed the next name,
        // "monitorName". No separate writer.name call comes before that value, so these two calls
        // must stay together in this order.
        JsonValueWriter.writeValueAndName(value_.monitorId, longAdapter, writer, "monitorName")
        nullableStringAdapter.toJson(writer, value_.monitorName)
        writer.name("strategy")
        monitorProgressCalculationStrategyAdapter.toJson(writer, value_.strategy)
        writer.name("complete")
        // Same pairing: complete's call carries "completionDate", whose value follows directly.
        JsonValueWriter.writeValueAndName(value_.complete, booleanAdapter, writer, "completionDate")
        nullableDateAdapter.toJson(writer, value_.completionDate)
        writer.name("formId")
        // Three chained calls, each given the following property's name, so formId, formReportId
        // and proofSensorId run back to back. The chain ends with createdDate's value.
        JsonValueWriter.writeValueAndName(value_.formId, longAdapter, writer, "formReportId")
        JsonValueWriter.writeValueAndName(value_.formReportId, longAdapter, writer, "proofSensorId")
        JsonValueWriter.writeValueAndName(value_.proofSensorId, longAdapter, writer, "createdDate")
        nullableDateAdapter.toJson(writer, value_.createdDate)
        writer.name("history")
        listOfFormPageReportApiModelAdapter.toJson(writer, value_.history)
        writer.name("values")
        listOfFormReportValueApiModelAdapter.toJson(writer, value_.values)
        writer.name("comments")
        listOfFormReportCommentApiModelAdapter.toJson(writer, value_.comments)
        writer.name("sensorId")
        // sensorId's call hands on "date", whose value comes next with no separate name call.
        JsonValueWriter.writeValueAndName(value_.sensorId, longAdapter, writer, "date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("clientDate")
        nullableDateAdapter.toJson(writer, value_.clientDate)
        writer.name("status")
        monitorActivityAlertStatusAdapter.toJson(writer, value_.status)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("cancel")
        // cancel and supportDynamicPeriod go through plain name and adapter pairs, not
        // JsonValueWriter.
        booleanAdapter.toJson(writer, value_.cancel)
        writer.name("period")
        nullableMonitorActivityPeriodApiModelAdapter.toJson(writer, value_.period)
        writer.name("feed")
        nullableMonitorActivityFeedApiModelAdapter.toJson(writer, value_.feed)
        writer.name("alert")
        nullableMonitorActivityAlertApiModelAdapter.toJson(writer, value_.alert)
        writer.name("entries")
        listOfMonitorActivityOnSiteEntryApiModelAdapter.toJson(writer, value_.entries)
        writer.name("supportDynamicPeriod")
        booleanAdapter.toJson(writer, value_.supportDynamicPeriod)
        // Closes the object opened above. Every name written in between must be followed by
        // exactly one value.
        writer.endObject()
    }

    /**
     * 45 is the length of the string passed with it.
     */
    override fun toString(): String = ActionFailureHandler.appendToBuilder(45, "GeneratedJsonAdapter(MonitorActivityApiModel)")
}
