package app.sync

import app.database2.DatabaseHolder
import app.network.api.MoshiJson
import app.monitor.activity2.ActivityDaoDelegate
import app.monitor.activity2.MonitorActivityOnSiteEntryEntity
import app.monitor.activity2.MonitorActivityOnSiteEntryHistoryEntity
import app.monitor.activity2.MonitorActivityPeriodEntity
import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.network.model.datasync.patch.MonitorActivityWrapperApiModel
import net.cylerel.app.core.network.model.activity.monitor.MonitorActivityApiModel
import net.cylerel.app.core.enums.activity.ActivityType

/**
 * Stores the monitor activities (tasks' activities) the server sends in data-sync patches, in
 * table monitor_activity (one row per activity id; a later revision replaces the row), with an on-site
 * activity's entries and their history, the activity's period (monitor_activity_period) and a form
 * activity's page reports with their values (form_page_report, form_page_report_value).
 */
class PeriodRepository(private val databaseHolder: DatabaseHolder) {

    suspend fun handleActivityPatch(response: MonitorActivityWrapperApiModel) {
        val activity = response.activity ?: return
        val id = activity.id ?: return
        val db = databaseHolder.database!!.openHelper.writableDatabase
        db.execSQL(
            "INSERT OR REPLACE INTO monitor_activity (monitorId, id, complete, completionDate, creationType, type, " +
                "strategy, monitorName, formId, formReportId, proofSensorId, createdDate, sensorId, date, clientDate, " +
                "status, userId, cancel, supportDynamicPeriod, lastSyncDate) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(
                activity.monitorId, id, if (activity.complete) 1 else 0, activity.completionDate?.time,
                CreationType.SERVER.name, response.type.name, activity.strategy.name, activity.monitorName,
                activity.formId, activity.formReportId, activity.proofSensorId, activity.createdDate?.time,
                activity.sensorId, activity.date?.time, activity.clientDate?.time, activity.status.name,
                activity.userId, if (activity.cancel) 1 else 0, if (activity.supportDynamicPeriod) 1 else 0,
                System.currentTimeMillis()
            )
        )
        // An on-site activity's entries (each sensor's stay on the site) and their check-ins and outs.
        val dao = ActivityDaoDelegate(databaseHolder)
        dao.insertOnsiteEntries(ArrayList(activity.entries.map {
            MonitorActivityOnSiteEntryEntity(it.id, it.periodId, it.sensorId, it.monitorId, it.startDate, it.endDate, CreationType.SERVER, it.status)
        }))
        dao.insertOnsiteHistory(ArrayList(activity.entries.flatMap { entry ->
            entry.history.orEmpty().map {
                MonitorActivityOnSiteEntryHistoryEntity(it.id, entry.id, entry.periodId, entry.sensorId, it.userId, it.accountId,
                    entry.monitorId, it.clientDate, it.serverDate, CreationType.SERVER, it.status)
            }
        }))
        // The activity's period, as the task lists, the task widget and the on-site summary read it.
        activity.period?.let { p -> dao.insertBatch(arrayListOf(MonitorActivityPeriodEntity(p.id, p.monitorId, p.identifier, p.intervalIdentifier,
            CreationType.SERVER, p.startDate, p.endDate, p.status, p.periodComplete, p.scheduleComplete, p.expected, p.done, p.totalSensors,
            p.pendingSensors, p.onSiteSensors, p.offSiteSensors, p.previousFailed, p.previousPeriodId, p.sensorIds, p.scannedSensorIds,
            activity.formReportId, activity.formId, activity.createdDate, p.reachKpiDate, p.kpiReached, p.minimumKpi, Date()))) }
        // A form report's page reports (its history) with their answers, as the form pages read them; each
        // replaces the one stored for the same event and page.
        activity.history.forEach { page ->
            val where = "eventUuid = ? AND pageId = ?"
            db.execSQL("DELETE FROM form_page_report_value WHERE formPageReportId IN (SELECT id FROM form_page_report WHERE $where)", arrayOf(page.eventUuid, page.pageId))
            db.execSQL("DELETE FROM form_page_report WHERE $where", arrayOf(page.eventUuid, page.pageId))
            db.execSQL(
                "INSERT INTO form_page_report (serverId, formReportId, periodId, pageId, userId, monitorId, formId, proofSensorId, cancel, chosen, " +
                    "creationType, eventUuid, startDate, clientDate, serverDate, createdDate) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                arrayOf<Any?>(page.id, activity.formReportId, activity.period?.id, page.pageId, page.userId, activity.monitorId, activity.formId,
                    activity.proofSensorId, if (activity.cancel) 1 else 0, if (page.chosen) 1 else 0, CreationType.SERVER.name, page.eventUuid,
                    page.startDate?.time, page.clientDate?.time, page.serverDate?.time, activity.createdDate?.time)
            )
            val reportId = db.query("SELECT id FROM form_page_report WHERE $where", arrayOf(page.eventUuid, page.pageId)).use { it.moveToFirst(); it.getLong(0) }
            page.values.forEach { v ->
                db.execSQL(
                    "INSERT INTO form_page_report_value (serverId, monitorId, creationType, formPageReportId, periodId, formReportId, `order`, type, " +
                        "uuid, question, value, originalValue, contentUrls, score) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    arrayOf<Any?>(v.id, activity.monitorId, CreationType.SERVER.name, reportId, activity.period?.id, activity.formReportId, v.order,
                        v.type.name, v.uuid, v.question, v.value, v.originalValue, MoshiJson.toJsonList(v.contentUrls, String::class.java), v.score)
                )
            }
        }
    }

    /** Stores form activities fetched from the server (form/state/FormStateLoader) as form monitor activities. */
    suspend fun syncActivities(items: List<MonitorActivityApiModel>) {
        items.forEach { handleActivityPatch(MonitorActivityWrapperApiModel(ActivityType.FORM_MONITOR_HISTORY_ACTIVITY, it)) }
    }

    /** Stores the activities a task search fetched (app/sync/period/PeriodSearchSync), one by one as patches. */
    suspend fun saveActivities(items: List<MonitorActivityWrapperApiModel>, notify: Boolean) {
        items.forEach { handleActivityPatch(it) }
    }

    /** The unscheduled-form activity search's name (SyncSearchCoroutine) for [saveActivities]. */
    suspend fun upsertActivities(items: List<MonitorActivityWrapperApiModel>, notify: Boolean) = saveActivities(items, notify)
}
