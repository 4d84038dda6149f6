/*
 * Each public clear* call hands a fixed list of table names to clear, which deletes every row of
 * those tables inside one Room transaction on the IO dispatcher, so a kind is emptied completely
 * or, if a DELETE fails, not at all. The *Invalidations calls go through invalidate instead: they
 * change no rows and only make Room re-run the queries that observe the named tables. Every call
 * is its own transaction, so clearing several kinds is not atomic across calls. The incident
 * history tables come from one shared array, which feeds both a clear and an invalidation.
 */
package app.database.incident

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.database.AppDatabase

/**
 * What app.sync3.SyncCoordinator clears on a full re-sync, over the app's database: each clear*
 * empties the tables of its kind in one transaction (Room then tells the observers of those
 * tables). Contacts and tags match no table (the app keeps no contacts; its NFC tags are sensors,
 * cleared with the checkpoints); the six invalidations match no table either: each tells the
 * observers of its kind's tables to read again. Left alone: the changes not yet sent
 * (remote_operation, remote_operation_key, pending_media, pending_post_media) and the signed-in
 * user's authorities (token_authority).
 */
class AppDatabase2(private val database: AppDatabase) {

    /**
     * withContext moves the blocking SQL off the caller's thread, and runInTransaction rolls back
     * the earlier DELETEs of the call if a later one throws. The backticks let names such as
     * group, a SQL keyword, be used as table names.
     */
    private suspend fun clear(vararg tables: String) = withContext(Dispatchers.IO) {
        database.runInTransaction {
            tables.forEach { database.openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
        }
    }

    /**
     * Not suspending and touches no data: it only tells Room that these tables changed, so the
     * observers over them read again.
     */
    private fun invalidate(vararg tables: String) = database.invalidationTracker.notifyObserversByTableNames(*tables)

    /**
     * Groups and their permissions are emptied together with the users, since group and
     * permission_to_group are in this list.
     */
    suspend fun clearUsers() = clear("user", "user_content", "user_online_status", "user_to_group", "group", "permission_to_group")
    suspend fun clearSites() = clear("account", "monitor_to_account", "sensor_to_account")
    suspend fun clearZones() = clear("monitor_to_zone_account")
    suspend fun clearCheckpoints() = clear("sensor", "sensor_content", "sensor_scan")
    suspend fun clearCategories() = clear("incident_category", "incident_category_to_group")
    /**
     * With no table names the forEach runs zero times, so this opens and commits an empty
     * transaction and deletes nothing; clearContacts behaves the same way.
     */
    suspend fun clearTags() = clear()
    suspend fun clearContacts() = clear()
    suspend fun clearDevices() = clear("device_state", "dt_device_thing", "dt_device_thing_reading")
    suspend fun clearForms() = clear(
        "form", "form_conditional", "form_page", "form_section", "form_widget", "form_widget_content",
        "form_widget_item", "form_widget_projection", "dynamic_entity", "dynamic_entity_metadata",
    )

    suspend fun clearIncidents() = clear("incident", "incident_to_incident_category", "incident_weather", "incident_search")
    suspend fun clearIncidentComments() = clear(*INCIDENT_HISTORY)
    suspend fun clearIncidentAttachments() = clear("incident_content", "incident_location_content", "incident_before_to_after_content")
    suspend fun clearActivities() = clear("monitor", "monitor_to_sensor", "monitor_sensor_to_page_assignment", "monitor_activity", "monitor_activity_alert")
    suspend fun clearActivityComments() = clear("monitor_activity_period_comment", "monitor_activity_period_comment_content", "form_report_comment")
    suspend fun clearActivityAttachments() = clear("form_page_report_value_content", "form_page_report_value_local_content")
    suspend fun clearActivityPeriods() = clear(
        "monitor_activity_period", "monitor_activity_period_to_sensor", "monitor_activity_scan",
        "form_page_report", "form_page_report_search", "form_page_report_value", "form_page_report_value_pop_scan",
    )
    suspend fun clearMonitorPeriods() = clear("monitor_activity_period_search")

    /**
     * Spreading INCIDENT_HISTORY here makes the observers of every table that
     * clearIncidentComments empties read again, along with incident and incident_feed.
     */
    fun clearIncidentInvalidations() = invalidate("incident", "incident_feed", *INCIDENT_HISTORY)
    fun clearActivityInvalidations() = invalidate("monitor_activity", "monitor_activity_period", "monitor_activity_feed")
    fun clearTaskInvalidations() = invalidate("form_page_report", "form_page_report_value", "monitor_activity_period_search")
    fun clearSiteInvalidations() = invalidate("account", "monitor_activity_onsite_entry", "monitor_onsite_history")
    fun clearUserInvalidations() = invalidate("user", "user_online_status", "group")
    fun clearStreamInvalidations() = invalidate("sync_operation", "db_state_revision")

    suspend fun clearIncidentFeed() = clear("incident_feed")
    /**
     * Empties monitor_activity_feed, one of the tables clearActivityInvalidations signals;
     * clearCymeVan below empties the two on-site tables that clearSiteInvalidations signals
     * besides account.
     */
    suspend fun clearBelnoRix() = clear("monitor_activity_feed")
    suspend fun clearCymeVan() = clear("monitor_activity_onsite_entry", "monitor_onsite_history")
    suspend fun clearNotifications() = clear("generated_report_notification", "generated_report", "generated_report_content", "generated_report_projection")
    suspend fun clearMessages() = clear("reply_template", "template_reply_message", "translation")
    /**
     * Empties the same two tables that clearStreamInvalidations signals.
     */
    suspend fun clearSyncState() = clear("db_state_revision", "sync_operation")
    suspend fun clearPreferences() = clear("tenant_config", "tenant_config_content", "map_config", "map_floor", "map_layer_to_map_layer_reference", "user_guide")

    private companion object {
        // Adding a table here changes both clearIncidentComments and clearIncidentInvalidations,
        // since both spread this array.
        val INCIDENT_HISTORY = arrayOf(
            "incident_history", "incident_history_category", "incident_history_comment", "incident_history_content",
            "incident_history_corrective_action", "incident_history_form", "incident_history_location",
            "incident_history_scan", "incident_history_tagged",
        )
    }
}
