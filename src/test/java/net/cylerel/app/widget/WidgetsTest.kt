/*
 * Tests that the home-screen widgets open the right screen. Each test may first insert database
 * rows through sql, then calls tap and maps the returned Intent with toDeepLink. For a plain
 * widget, tap clicks its top container. For a stack widget, tap builds the widget's
 * RemoteViewsService factory, renders the stack with a handler that sends the pending-intent
 * template, serves the factory's first item through a one-item adapter, lays the stack out and
 * clicks the item. Either way it then idles the main looper and returns the next activity start
 * recorded on the application.
 */
package net.cylerel.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.BaseAdapter
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.database2.DatabaseHolder
import net.cylerel.app.DeepLink
import net.cylerel.app.R
import net.cylerel.app.toDeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * The home-screen widgets as the launcher runs them: the system updates a widget (its provider's
 * onUpdate), the user taps it, and MainActivity is started with the Intent that the app turns into
 * a deep link. Stack widgets get their items from their RemoteViewsService.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Robolectric's shadow of the manager: it creates widgets and hands back the views they were
     * given.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    /**
     * Runs one raw statement on the writable database behind DatabaseHolder, binding args in order
     * to its ? placeholders.
     */
    private fun sql(sql: String, vararg args: Any?) =
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(sql, args)

    /** Updates a new widget of [provider] and taps it (a stack widget: its first item). */
    private fun tap(provider: Class<out AppWidgetProvider>, layout: Int, service: Class<out RemoteViewsService>? = null): Intent {
        // Creating the widget runs the provider's update for it, which sets the widget's
        // RemoteViews.
        val id = widgets.createWidget(provider, layout)
        val view = widgets.getViewFor(id)!!
        // With no service, the widget is a single view whose top_container carries the click
        // intent.
        if (service == null) {
            view.findViewById<View>(R.id.top_container)!!.performClick()
        } else {
            // The stack widget's own layout must already show a non-empty text before its items
            // are checked.
            assertTrue((view.findViewById<TextView>(R.id.appwidget_text))!!.text.isNotEmpty())
            // The Intent carries the widget id, as the one the launcher binds with, so the factory
            // serves this widget's items.
            val factory = Robolectric.setupService(service).onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
            // The data load runs here, before count and getViewAt are read. Exactly one item is
            // expected because each test inserts one row.
            factory.onDataSetChanged()
            assertEquals(1, factory.count)
            // The launcher's handler of a tap in the stack: the template filled in by the item.
            val sent = RemoteViews.InteractionHandler { _, template, response ->
                template.send(context, 0, ReflectionHelpers.getField<Intent>(response, "mFillIntent")); true
            }
            // The widget's last RemoteViews is read from Robolectric's private widgetInfos map, so
            // it can be applied again with the handler attached.
            val widget = ReflectionHelpers.getField<Map<Int, Any>>(widgets, "widgetInfos")[id]
            val stack = ReflectionHelpers.getField<RemoteViews>(widget, "lastRemoteViews").apply(context, null, sent)
                .findViewById<AdapterView<*>>(R.id.stack_view)!!
            // The stack shows the factory's first item (as a collection child), which is tapped.
            val item = factory.getViewAt(0).apply { addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }
            (stack as AdapterView<Adapter>).adapter = object : BaseAdapter() {
                override fun getCount() = 1
                override fun getItem(position: Int) = item
                override fun getItemId(position: Int) = factory.getItemId(position)
                override fun getView(position: Int, convertView: View?, parent: ViewGroup) = item.apply(context, parent)
            }
            // The AdapterView creates child views only when measured and laid out. The raw 500 has
            // no mode bits set, so it acts as an UNSPECIFIED spec of size 500.
            stack.measure(500, 500)
            stack.layout(0, 0, 500, 500)
            // first throws if no child holds widget_item, meaning the item never rendered.
            val frame = (0 until stack.childCount).map(stack::getChildAt).first { it.findViewById<View>(R.id.widget_item) != null }
            // The item is clicked at position 0 with the factory's id for it, which reaches the
            // click listener set up for the template.
            stack.performItemClick(frame, 0, factory.getItemId(0))
        }
        // Runs the work that the click posted to the main looper, so the activity start is
        // recorded before it is read.
        ShadowLooper.idleMainLooper()
        // nextStartedActivity gives the oldest activity start not yet read and removes it from the
        // record.
        return shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
    }

    @Test
    fun createIncidentWidgetOpensIncidentCreation() {
        // This is a plain widget, so no service is passed and tap clicks top_container.
        assertEquals(DeepLink.CreateIncident, tap(CreateIncidentWidgetProvider::class.java, R.layout.create_incident_widget_layout).toDeepLink())
    }

    @Test
    fun createPostWidgetOpensPostCreation() {
        assertEquals(DeepLink.CreatePost, tap(CreatePostWidgetProvider::class.java, R.layout.create_post_widget_layout).toDeepLink())
    }

    @Test
    fun incidentWidgetOpensTheIncident() {
        // The uuid is bound to "inc-1". The expected deep link carries that uuid, not serverId 1.
        sql("INSERT INTO incident (uuid, serverId, creationType, name, priority, status, categoryIds, source, hasVideo, hasImage, createdDate) VALUES (?, 1, 'SERVER', 'Leak', 'HIGH', 'OPEN', '[]', 'APP', 0, 0, 5)", "inc-1")
        val intent = tap(IncidentWidgetProvider::class.java, R.layout.incident_widget_layout, IncidentWidgetService::class.java)
        assertEquals(DeepLink.IncidentDetails("inc-1"), intent.toDeepLink())
    }

    /**
     * Inserts monitor 3 of the given type and its active period 9. The task and on-site tests
     * expect the pair (3, 9), that is, the monitor id followed by the period id.
     */
    private fun period(monitorType: String) {
        sql("INSERT INTO monitor (id, creationType, nodeId, formId, name, repeatPeriodType, frequencyTimeType, type, alwaysActive, weekDays, accountIds, sensorIds, pins, notificationCriteria, optional, groupIds, userIds, monitorStatus, neverStop, nextRunStatus, repeat, status, windows, strategy, supportDynamicPeriod, zoneAccountIds, categoryIds) " +
            "VALUES (3, 'SERVER', 1, 1, 'Rounds', 'DAY', 'DAY', ?, 0, '[]', '[]', '[]', '[]', '[]', 0, '[]', '[]', 'ACTIVE', 0, 'NONE', 'NONE', 'ACTIVE', 0, 'NONE', 0, '[]', '[]')", monitorType)
        sql("INSERT INTO monitor_activity_period (id, monitorId, identifier, creationType, status, periodComplete, scheduleComplete, expected, done, sensorIds, scannedSensorIds, kpiReached, minimumKpi) VALUES (9, 3, 'p9', 'SERVER', 'ACTIVE', 0, 0, 1, 0, '[]', '[]', 0, 0)")
    }

    @Test
    fun taskWidgetOpensTheTask() {
        // A SENSOR_MONITOR row is the kind the task widget is expected to list.
        period("SENSOR_MONITOR")
        val intent = tap(TaskWidgetProvider::class.java, R.layout.task_widget_layout, TaskWidgetService::class.java)
        assertEquals(DeepLink.NorriVelDetails(3, 9), intent.toDeepLink())
    }

    @Test
    fun onSiteWidgetOpensTheOnSiteSummary() {
        // An ONSITE_MONITOR row is the kind the on-site widget is expected to list.
        period("ONSITE_MONITOR")
        val intent = tap(OnSiteWidgetProvider::class.java, R.layout.on_site_widget_layout, OnSiteWidgetService::class.java)
        assertEquals(DeepLink.OnSiteDetails(3, 9), intent.toDeepLink())
    }

    @Test
    fun formWidgetOpensTheForms() {
        // The form row gives the stack its one item. The expected DeepLink.Forms carries no form
        // id, so id 4 does not appear in it.
        sql("INSERT INTO form (id, name, creationType, accountIds, status) VALUES (4, 'Audit', 'SERVER', '[]', 'ACTIVE')")
        assertEquals(DeepLink.Forms, tap(FormWidgetProvider::class.java, R.layout.form_widget_layout, FormWidgetService::class.java).toDeepLink())
    }
}
