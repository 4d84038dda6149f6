/*
 * Holds the result types and thin adapters a group repository works with, and none of them keeps
 * state. getGroup's answer is either the stored group's details (DetailsInfo) or the id that was
 * not found (DeleteMonitorSensorsCallable), and an edit ends in one of the three EditGroupResult
 * cases. updateGroup and insertGroupIntoDB only forward to ApiService.putGroupUpdate and
 * ConfigSyncer.syncGroup and return what those return. The permissions builder passes each
 * snake_case argument to exactly one field of app.permissions.GroupPermissionsDomainModel, but the
 * names do not always line up (webadmin_incidents fills webAdminCategoryAccess,
 * smartphone_incident_capture_create fills ixdaRoAccess), so a new permission has to be wired by
 * hand in both lists.
 */
package app.group.repository

import app.network.api.ApiService
import app.permissions.GroupPermissionModel
import app.sync.ConfigSyncer
import net.cylerel.app.admin.groups.GroupUpdateRequestModel
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.network.model.configuration.group.GroupApiModel
import retrofit2.Response

/** What [GroupRepository.getGroup] answers: the group's details, or that no group has the id. */
sealed class DefaultResult

/** A stored group as the edit form edits it. */
data class DetailsInfo(
    val id: Long,
    val uuid: String,
    val name: String?,
    val status: ActivityStatus,
    val users: List<Long>,
    val accountIds: List<Long>,
    val permissionIds: List<Long>,
) : DefaultResult()

/** No group with [groupId] is stored on the device. */
data class DeleteMonitorSensorsCallable(val groupId: Long) : DefaultResult()

/** The outcome of [GroupRepository.editGroup]. */
sealed class EditGroupResult {
    /**
     * EditSuccess carries the saved group's id. Because EditGroupResult is sealed, a when that
     * covers EditSuccess, UnknownError and NetworkError needs no else branch, and adding a case
     * makes every such exhaustive when fail to compile until the new case is handled.
     */
    data class EditSuccess(val id: Long) : EditGroupResult()
    /**
     * Any failure that is not a network one. As a data object it has a single instance, so callers
     * match it with the object itself rather than with is, and its toString prints just the name.
     */
    data object UnknownError : EditGroupResult()
    /**
     * The save failed on the network; it is its own case so callers can tell it apart from
     * UnknownError and, for example, word the message differently.
     */
    data object NetworkError : EditGroupResult()
}

/** The edit form's name for a save's outcome. */
typealias SavedGroup = EditGroupResult

/** A group's changes, sent as the API declares it (PUT). */
suspend fun ApiService.updateGroup(url: String, contentType: String, body: GroupUpdateRequestModel): Response<GroupApiModel> =
    putGroupUpdate(url, contentType, body)

/** Stores the group the server answered (its members and permissions too). */
suspend fun ConfigSyncer.insertGroupIntoDB(model: GroupApiModel) = syncGroup(model)

/**
 * Builds the permissions model under the names GroupRepository.getPermissions gives its fields
 * (another version's names, after the permission codes); each goes to the model's field of the
 * same permission, as app.groups' builder of the same model does.
 */
@Suppress("LocalVariableName", "FunctionName")
fun GroupPermissionsDomainModel(
    admin_smartphone: GroupPermissionModel?, admin_user: GroupPermissionModel?, admin_sensor: GroupPermissionModel?,
    admin_groups: GroupPermissionModel?, smartphone_sensor: GroupPermissionModel?, smartphone_user: GroupPermissionModel?,
    smartphone_form: GroupPermissionModel?, smartphone_onsite: GroupPermissionModel?, smartphone_cloudflow_view: GroupPermissionModel?,
    smartphone_incident_capture_create: GroupPermissionModel?, smartphone_incident_capture_edit: GroupPermissionModel?,
    smartphone_incident_capture_close: GroupPermissionModel?, smartphone_incident_capture_reopen: GroupPermissionModel?,
    smartphone_incident_capture_share_report: GroupPermissionModel?, smartphone_incident_capture_form_view: GroupPermissionModel?,
    smartphone_incident_capture_form_attach: GroupPermissionModel?, dashboard_web_access: GroupPermissionModel?,
    dashboard_eventlog_read: GroupPermissionModel?, dashboard_eventlog_read_write: GroupPermissionModel?,
    dashboard_quicksight: GroupPermissionModel?, dashboard_analytics: GroupPermissionModel?, webadmin_web_access: GroupPermissionModel?,
    webadmin_update_permission: GroupPermissionModel?, webadmin_sensors: GroupPermissionModel?, webadmin_groups: GroupPermissionModel?,
    webadmin_users: GroupPermissionModel?, webadmin_account: GroupPermissionModel?, webadmin_incidents: GroupPermissionModel?,
    webadmin_tasks: GroupPermissionModel?, webadmin_reports: GroupPermissionModel?, webadmin_forms: GroupPermissionModel?,
    webadmin_forms_export: GroupPermissionModel?, webadmin_forms_import: GroupPermissionModel?, webadmin_maps: GroupPermissionModel?,
    diagnostics: GroupPermissionModel?, smartphone_incidents_recommendation_read: GroupPermissionModel?,
    smartphone_incidents_recommendation_read_write: GroupPermissionModel?,
) = app.permissions.GroupPermissionsDomainModel(
    adminAccess = admin_smartphone, adminUserAccess = admin_user, adminSensorAccess = admin_sensor, adminGroupAccess = admin_groups,
    mobileFormAccess = smartphone_form, mobileSensorAccess = smartphone_sensor, mobileUserAccess = smartphone_user,
    mobileOnsiteAccess = smartphone_onsite, mobileCloudFlowViewAccess = smartphone_cloudflow_view,
    ixdaRoAccess = smartphone_incident_capture_create, incidentEditAccess = smartphone_incident_capture_edit,
    incidentCloseAccess = smartphone_incident_capture_close, incidentReopenAccess = smartphone_incident_capture_reopen,
    incidentShareReportAccess = smartphone_incident_capture_share_report, incidentViewFormAccess = smartphone_incident_capture_form_view,
    incidentAttachFormAccess = smartphone_incident_capture_form_attach, dashboardAccess = dashboard_web_access,
    dashboardEventLogReadAccess = dashboard_eventlog_read, dashboardEventLogReadWriteAccess = dashboard_eventlog_read_write,
    dashboardAdvancedInsightsAccess = dashboard_quicksight, dashboardAnalyticsAccess = dashboard_analytics,
    webAdminAccess = webadmin_web_access, webAdminUpdatePermissionAccess = webadmin_update_permission,
    webAdminAccountAccess = webadmin_account, webAdminUserAccess = webadmin_users, webAdminSensorAccess = webadmin_sensors,
    webAdminFormAccess = webadmin_forms, webAdminFormExportAccess = webadmin_forms_export, webAdminFormImportAccess = webadmin_forms_import,
    webAdminReportAccess = webadmin_reports, webAdminCategoryAccess = webadmin_incidents, webAdminTaskAccess = webadmin_tasks,
    webAdminMapAccess = webadmin_maps, webAdminGroupAccess = webadmin_groups, diagnosticsAccess = diagnostics,
    twitterReadAccess = smartphone_incidents_recommendation_read,
    twitterReadWriteAccess = smartphone_incidents_recommendation_read_write,
)
