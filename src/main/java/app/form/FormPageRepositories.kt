package app.form

import android.database.Cursor
import app.core.translation.TranslatedStringModel
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.WidgetStatus
import net.cylerel.app.core.enums.configuration.form.FormConditionalType
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.features.user.RestrictedUser
import sensor.upload.OnSiteSensor

/** A widget of a form page as the form page view model names it. */
typealias FormWidgetOption = ComposeState

/** One stored value of a widget of a page already reported, as the read-only page shows it. */
data class StoredWidgetValue(
    val widgetUuid: String,
    val title: String?,
    val score: Int?,
    val value: TranslatedStringModel,
    val photos: List<String>,
    val attachments: List<String>,
    val comments: List<String>,
)

/** A widget of a reported page filled with its stored values. */
fun ComposeState.copy(
    status: WidgetStatus?,
    score: Int?,
    title: String?,
    label: List<TranslatedStringModel>,
    photos: List<String>,
    attachments: List<String>,
    comments: List<String>,
): ComposeState = copy(status = status, score = score, translations = label, contentString = photos + attachments + comments)

private fun <T> Cursor.rows(read: Cursor.() -> T): List<T> = use { c -> buildList { while (c.moveToNext()) add(c.read()) } }

private fun Cursor.str(i: Int): String? = if (isNull(i)) null else getString(i)

private fun Cursor.long(i: Int): Long? = if (isNull(i)) null else getLong(i)

/** Reads a form page (structure and the values entered so far) from the database. */
class FormRepository(
    private val holder: DatabaseHolder,
    private val preferences: AppPreferences,
    private val periods: app.monitor.db.PeriodDao,
    private val periodHelper: app.period.PeriodModelHelper,
    private val translations: app.core.translation.TranslationManager,
) {

    private fun query(sql: String, vararg args: Any?) = holder.database!!.query(sql, args)

    /**
     * The page [pageId] of the form as the report [eventUuid] (when null, the page's report in its
     * task period, else a new one) holds it, or null when the page is not stored.
     */
    suspend fun getFormPage(monitorId: Long, periodId: Long, formId: Long, pageId: Long, sensorId: Long?, eventUuid: String?): FormPageStateDomainModel? = withContext(Dispatchers.IO) {
        val page = query("SELECT title, uuid FROM form_page WHERE id = ?", pageId).rows { str(0) to str(1) }.firstOrNull()
            ?: return@withContext null
        val pageIds = query("SELECT id FROM form_page WHERE formId = ? ORDER BY `order`, id", formId).rows { getLong(0) }
        val strategy = query("SELECT strategy FROM monitor WHERE id = ?", monitorId).rows { str(0) }.firstOrNull()
            ?.let { name -> MonitorProgressCalculationStrategy.values().firstOrNull { it.name == name } }
            ?: MonitorProgressCalculationStrategy.UNSCHEDULED
        // A task period's page opened with no report opens the page's report in that period (a completed one first), else a new one.
        val periodReport = if (periodId > 0 && strategy != MonitorProgressCalculationStrategy.UNSCHEDULED)
            query("SELECT eventUuid FROM form_page_report WHERE periodId = ? AND pageId = ? AND eventUuid IS NOT NULL ORDER BY clientDate IS NULL", periodId, pageId).rows { str(0) }.firstOrNull() else null
        val uuid = eventUuid ?: periodReport ?: "${System.currentTimeMillis()}.${UUID.randomUUID()}"
        val report = query("SELECT id, clientDate, startDate FROM form_page_report WHERE eventUuid = ? AND pageId = ?", uuid, pageId)
            .rows { Triple(getLong(0), long(1)?.let(::Date), long(2)?.let(::Date)) }.firstOrNull()
        val values = report?.let { query("SELECT uuid, value FROM form_page_report_value WHERE formPageReportId = ? ORDER BY `order`", it.first).rows { str(0) to str(1) } }.orEmpty()
        val widgets = query("SELECT id, sectionId, title, value, uuid, max, min, step, required, type, decimalFormat FROM form_widget WHERE pageId = ? ORDER BY `order`, id", pageId).rows {
            val id = getLong(0)
            val uuidOfWidget = str(4) ?: "widget-$id"
            getLong(1) to ComposeState(
                id = uuidOfWidget,
                widgetEntityId = id,
                type = str(9)?.let { t -> FormWidgetType.values().firstOrNull { it.name == t } } ?: FormWidgetType.values()[0],
                label = TranslatedStringModel(str(2)),
                hint = str(3),
                required = getInt(8) != 0,
                translations = values.filter { it.first == uuidOfWidget }.mapNotNull { v -> v.second?.let { TranslatedStringModel(it) } },
                max = str(5)?.toDoubleOrNull()?.toLong(),
                min = str(6)?.toDoubleOrNull()?.toLong(),
                step = str(7)?.toDoubleOrNull()?.toLong(),
                isDecimal = str(10).toBoolean(),
            )
        }.map { (section, widget) ->
            section to widget.copy(options = query("SELECT id, uuid, title, link, score FROM form_widget_item WHERE widgetId = ? ORDER BY `order`, id", widget.widgetEntityId)
                .rows { FormWidgetItemDomainModel(getLong(0), str(1) ?: "item-${getLong(0)}", TranslatedStringModel(str(2)), str(3), long(4)?.toInt()) })
        }
        val sections = query("SELECT id, uuid, title, collapsible FROM form_section WHERE pageId = ? ORDER BY `order`, id", pageId).rows {
            FormSectionState(getLong(0), str(1) ?: "section-${getLong(0)}", str(2), getInt(3) != 0, emptyList())
        }.map { section ->
            section.copy(
                composeStates = widgets.filter { it.first == section.id }.map { it.second },
                conditionals = query("SELECT id, sourceUuid, value, type FROM form_conditional WHERE sectionId = ?", section.id).rows {
                    FormConditionalDomainModel(getLong(0), null, FormConditionalType.valueOf(getString(3)), str(2), str(1), emptyList())
                },
            )
        }
        val popWidgetUuid = widgets.firstOrNull { it.second.type == FormWidgetType.PROOF_OF_PRESENCE_WIDGET }?.second?.uuid
        val sensorIds = query("SELECT sensorIds FROM monitor WHERE id = ?", monitorId).rows { str(0) }.firstOrNull()
            ?.let { ids -> Regex("\\d+").findAll(ids).map { it.value.toLong() }.toList() }.orEmpty()
        val popSensors = if (popWidgetUuid == null) emptyList() else sensorIds.mapNotNull { id ->
            query("SELECT id, serverId, uuid, name, serialNfc FROM sensor WHERE serverId = ?", id)
                .rows { OnSiteSensor(getLong(0), getLong(1), str(2), str(3), serialNfc = str(4)) }.firstOrNull()
        }
        val popOptions = popSensors.map { WidgetOption(it.serverId, it.name, it.serialNfc) }
        // A text answer is shown translated where its translation is there (the widget's toggle shows the original).
        val sectionsWithSensors = sections.map { section ->
            section.copy(composeStates = section.composeStates.map {
                when {
                    it.uuid == popWidgetUuid -> it.copy(sensors = popOptions)
                    it.type == FormWidgetType.TEXT_WIDGET -> it.copy(translations = it.translations.map { value -> translations.translate(value.original) })
                    else -> it
                }
            })
        }
        val userId = preferences.getCurrentUserId()
        // A task period's page is read-only once the period is closed or the page reported in it.
        val found = if (periodId > 0) periods.findPeriodById(periodId)?.let { periodHelper.toSummary(it) } else null
        // An unscheduled report has no period of its own: the form's latest may be another report's (the server's, as its search stores them).
        val others = strategy == MonitorProgressCalculationStrategy.UNSCHEDULED && found?.formReportId != null &&
            query("SELECT id FROM form_page_report WHERE eventUuid = ? AND formReportId = ?", uuid, found.formReportId).rows { getLong(0) }.isEmpty()
        val period = found.takeUnless { others }
        app.contentlist.FormPageStateFactory.create(FormPageStateDomainModel(
            period = period,
            strategy = strategy,
            formPageIds = pageIds,
            popSensors = popSensors,
            popWidgetUuid = popWidgetUuid,
            formPageTitle = TranslatedStringModel(page.first),
            formReportId = period?.formReportId ?: 0,
            periodId = if (others) 0 else periodId,
            pageId = pageId,
            pageUuid = page.second ?: "page-$pageId",
            userId = userId,
            monitorId = monitorId,
            formId = formId,
            proofSensorId = sensorId ?: 0,
            eventUuid = uuid,
            startDate = report?.third ?: Date(),
            clientDate = report?.second,
            isWelleToCompleted = report?.second != null,
            isScoringEnabled = false,
            user = RestrictedUser(userId, true),
            sectionStates = sectionsWithSensors,
        ))
    }
}

/** Stores the values entered on a form page under its report (one form_page_report row per event and page). */
class FormValueStore(private val holder: DatabaseHolder) {

    /** Replaces the page's stored values; [completed] also stamps the page's client date (the page is then reported). */
    suspend fun saveValues(page: FormPageStateDomainModel, completed: Boolean) = withContext(Dispatchers.IO) {
        val db = holder.database!!
        db.runInTransaction {
            val sql = db.openHelper.writableDatabase
            val existing = db.query("SELECT id FROM form_page_report WHERE eventUuid = ? AND pageId = ?", arrayOf<Any>(page.eventUuid, page.pageId)).rows { getLong(0) }.firstOrNull()
            val reportId = existing ?: run {
                sql.execSQL(
                    "INSERT INTO form_page_report (formReportId, periodId, pageId, userId, monitorId, formId, proofSensorId, cancel, chosen, creationType, eventUuid, startDate, createdDate) VALUES (?, ?, ?, ?, ?, ?, ?, 0, 0, 'CLIENT', ?, ?, ?)",
                    arrayOf<Any?>(page.formReportId, page.periodId, page.pageId, page.userId, page.monitorId, page.formId, page.proofSensorId, page.eventUuid, page.startDate?.time, System.currentTimeMillis())
                )
                db.query("SELECT last_insert_rowid()", null).rows { getLong(0) }.first()
            }
            if (completed) sql.execSQL("UPDATE form_page_report SET clientDate = ? WHERE id = ?", arrayOf<Any>(System.currentTimeMillis(), reportId))
            sql.execSQL("DELETE FROM form_page_report_value WHERE formPageReportId = ?", arrayOf<Any>(reportId))
            page.sectionItems.forEachIndexed { order, widget ->
                widget.translations.forEach { value ->
                    sql.execSQL(
                        "INSERT INTO form_page_report_value (serverId, monitorId, creationType, formPageReportId, periodId, formReportId, `order`, type, uuid, question, value, originalValue, contentUrls, score) VALUES (0, ?, 'CLIENT', ?, ?, ?, ?, ?, ?, ?, ?, ?, '[]', ?)",
                        arrayOf<Any?>(page.monitorId, reportId, page.periodId, page.formReportId, order, widget.type.name, widget.uuid, widget.label.original, value.original, value.original, widget.score)
                    )
                }
            }
        }
    }
}

/** The proof-of-presence scans of a page's sensors since a date (the latest of each sensor). */
class ScanRepository(private val holder: DatabaseHolder) {
    fun fetchScans(sensors: List<OnSiteSensor>, since: Long): Flow<List<WidgetOption>> {
        val ids = sensors.map { it.serverId }
        if (ids.isEmpty()) return flowOf(emptyList())
        // Each sensor's latest scan since [since], read again whenever a scan is stored.
        return androidx.room.CoroutinesRoom.createFlow(holder.database!!, false, arrayOf("sensor_scan"), java.util.concurrent.Callable {
            val latest = holder.database!!.query(
                "SELECT sensorId, MAX(date) FROM sensor_scan WHERE date >= ? AND sensorId IN (${ids.joinToString(",") { "?" }}) GROUP BY sensorId",
                (listOf<Any>(since) + ids).toTypedArray()
            ).rows { getLong(0) to getLong(1) }
            latest.map { (id, date) -> WidgetOption(id, value = sensors.first { it.serverId == id }.serialNfc ?: id.toString(), scannedAt = Date(date)) }
        })
    }
}

/** The progress of a task period, and the stored values of a page already reported. */
class ProgressCalculator(private val holder: DatabaseHolder) {

    /** The share (0..100) of the period's pages reported. */
    fun getProgress(strategy: MonitorProgressCalculationStrategy, periodId: Long, monitorId: Long, formId: Long, eventUuid: String): Flow<Int> = flow {
        val counts = withContext(Dispatchers.IO) {
            holder.database!!.query(
                "SELECT (SELECT COUNT(*) FROM form_page WHERE formId = ?), (SELECT COUNT(DISTINCT pageId) FROM form_page_report WHERE periodId = ? AND monitorId = ? AND clientDate IS NOT NULL)",
                arrayOf<Any>(formId, periodId, monitorId)
            ).rows { getInt(0) to getInt(1) }.first()
        }
        emit(if (counts.first == 0) 0 else counts.second * 100 / counts.first)
    }

    /** The values stored for the page [pageId] of the report [eventUuid]. */
    fun getWidgetValues(strategy: MonitorProgressCalculationStrategy, pageId: Long, monitorId: Long, formId: Long, eventUuid: String): Flow<List<StoredWidgetValue>> = flow {
        emit(withContext(Dispatchers.IO) {
            holder.database!!.query(
                "SELECT v.uuid, v.question, v.score, v.value FROM form_page_report_value v JOIN form_page_report r ON r.id = v.formPageReportId WHERE r.eventUuid = ? AND r.pageId = ? ORDER BY v.`order`",
                arrayOf<Any>(eventUuid, pageId)
            ).rows { StoredWidgetValue(getString(0), str(1), long(2)?.toInt(), TranslatedStringModel(str(3)), emptyList(), emptyList(), emptyList()) }
        })
    }
}

/** The incidents an incident widget shows. */
class WidgetRepository(private val holder: DatabaseHolder) {
    suspend fun getIncident(uuid: String): IncidentBase? = withContext(Dispatchers.IO) {
        holder.database!!.query("SELECT name FROM incident WHERE uuid = ?", arrayOf<Any>(uuid)).rows { str(0) }.firstOrNull()
            ?.let { formmodel.SelectedIncident(uuid, it) }
    }
}
