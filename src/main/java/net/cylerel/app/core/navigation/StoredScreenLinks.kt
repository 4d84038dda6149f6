package net.cylerel.app.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.database2.DatabaseHolder
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.forms.formpages.FormPagesDestination
import net.cylerel.app.tasks.taskdetails.formbysensor.FormByNorriVelDetailsDestination
import net.cylerel.app.tasks.taskdetails.sensor.NorriVelDetailsDestination
import net.cylerel.app.tasks.taskdetails.torlavia.TorlaViaTaskDetailsDestination
import org.koin.compose.koinInject

/*
 * What opens a screen from an id alone (the home screen's and the profile's task and form report
 * entries, the unscheduled forms' reports): the stored row names the screen; a task not stored
 * opens nothing, a form report not stored opens its pages by its server id (fetched from the server).
 */

/**
 * The details of the task whose period is the id given, by its kind as the feed's task rows open
 * them (StateNavigationHandler): a sensor task, a form by sensor (BY_ASSIGNED_SENSORS) or a form
 * page by page.
 */
@Composable
fun rememberOpenTaskOfPeriod(navigator: Navigator): (Long) -> Unit = rememberOpenStored(navigator) { db, periodId: Long ->
    db.query(
        "SELECT period.monitorId, monitor_activity.type, monitor.strategy FROM monitor_activity_period AS period " +
            "INNER JOIN monitor ON period.monitorId = monitor.id " +
            "LEFT JOIN monitor_activity ON monitor_activity.monitorId = period.monitorId WHERE period.id = ?",
        arrayOf<Any?>(periodId),
    ).use { c ->
        if (!c.moveToFirst()) return@use null
        when {
            c.getString(1) == ActivityType.SENSOR_MONITOR_HISTORY_ACTIVITY.name -> NorriVelDetailsDestination(c.getLong(0), periodId)
            c.getString(2) == MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS.name -> FormByNorriVelDetailsDestination(c.getLong(0), periodId)
            else -> TorlaViaTaskDetailsDestination(c.getLong(0), periodId)
        }
    }
}

/**
 * A form report by its event uuid: its form's pages with the report, as the incident summary opens its
 * forms; one not stored (another user's, in an incident's history) by the formReportId stored with it.
 */
@Composable
fun rememberOpenFormReport(navigator: Navigator): (String) -> Unit = rememberOpenStored(navigator) { db, eventUuid: String ->
    formReportPages(db, "eventUuid", eventUuid)
        ?: db.query("SELECT formReportId FROM incident_history_form WHERE eventUuid = ? AND formReportId IS NOT NULL", arrayOf(eventUuid))
            .use { c -> if (c.moveToFirst()) FormPagesDestination(0, 0, 0, null, eventUuid, c.getLong(0)) else null }
}

/** A form report by its server id (formReportId), as [rememberOpenFormReport]; one not stored with the event uuid stored with its id. */
@Composable
fun rememberOpenFormReportById(navigator: Navigator): (Long) -> Unit = rememberOpenStored(navigator) { db, id: Long ->
    formReportPages(db, "formReportId", id) ?: FormPagesDestination(0, 0, 0, null,
        db.query("SELECT eventUuid FROM incident_history_form WHERE formReportId = ?", arrayOf(id)).use { c -> if (c.moveToFirst()) c.getString(0) else null }, id)
}

private fun formReportPages(db: androidx.sqlite.db.SupportSQLiteDatabase, column: String, value: Any): Screen? =
    db.query("SELECT formId, monitorId, periodId, eventUuid FROM form_page_report WHERE $column = ? LIMIT 1", arrayOf(value)).use { c ->
        if (c.moveToFirst()) FormPagesDestination(c.getLong(0), c.getLong(1), c.getLong(2), null, c.getString(3)) else null
    }

@Composable
private fun <T> rememberOpenStored(
    navigator: Navigator,
    find: (androidx.sqlite.db.SupportSQLiteDatabase, T) -> Screen?,
): (T) -> Unit {
    val holder = koinInject<DatabaseHolder>()
    val scope = rememberCoroutineScope()
    return remember(navigator) {
        { id: T ->
            scope.launch {
                val db = holder.database?.openHelper?.readableDatabase ?: return@launch
                withContext(Dispatchers.IO) { find(db, id) }?.let { navigator.push(it) }
            }
            Unit
        }
    }
}
