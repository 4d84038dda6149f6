/*
 * Holds one nullable GroupPermissionModel per permission a group can have. The fields are grouped
 * by area: admin, mobile, incident handling, dashboard and event log, web admin, and a few
 * standalone ones such as diagnostics. Because it is a data class, equality, hashing and copy take
 * every field into account.
 */
package app.permissions

/**
 * No field has a default, so every permission must be passed when building one, null included. Use
 * copy with a named argument to change a single permission while keeping the rest.
 */
data class GroupPermissionsDomainModel(
    val adminAccess: GroupPermissionModel?,
    val adminUserAccess: GroupPermissionModel?,
    val adminSensorAccess: GroupPermissionModel?,
    val adminGroupAccess: GroupPermissionModel?,

    val mobileFormAccess: GroupPermissionModel?,
    val mobileSensorAccess: GroupPermissionModel?,
    val mobileUserAccess: GroupPermissionModel?,
    val mobileOnsiteAccess: GroupPermissionModel?,
    val mobileCloudFlowViewAccess: GroupPermissionModel?,

    val ixdaRoAccess: GroupPermissionModel?,
    val incidentEditAccess: GroupPermissionModel?,
    val incidentCloseAccess: GroupPermissionModel?,
    val incidentReopenAccess: GroupPermissionModel?,
    val incidentShareReportAccess: GroupPermissionModel?,
    val incidentViewFormAccess: GroupPermissionModel?,
    val incidentAttachFormAccess: GroupPermissionModel?,

    val dashboardAccess: GroupPermissionModel?,
    val dashboardEventLogReadAccess: GroupPermissionModel?,
    val dashboardEventLogReadWriteAccess: GroupPermissionModel?,
    val dashboardAdvancedInsightsAccess: GroupPermissionModel?,
    val dashboardAnalyticsAccess: GroupPermissionModel?,

    val webAdminAccess: GroupPermissionModel?,
    val webAdminUpdatePermissionAccess: GroupPermissionModel?,
    val webAdminAccountAccess: GroupPermissionModel?,
    val webAdminUserAccess: GroupPermissionModel?,
    val webAdminSensorAccess: GroupPermissionModel?,
    val webAdminFormAccess: GroupPermissionModel?,
    val webAdminFormExportAccess: GroupPermissionModel?,
    val webAdminFormImportAccess: GroupPermissionModel?,
    val webAdminReportAccess: GroupPermissionModel?,
    val webAdminCategoryAccess: GroupPermissionModel?,
    val webAdminTaskAccess: GroupPermissionModel?,
    val webAdminMapAccess: GroupPermissionModel?,
    val webAdminGroupAccess: GroupPermissionModel?,

    val diagnosticsAccess: GroupPermissionModel?,
    val twitterReadAccess: GroupPermissionModel?,
    val twitterReadWriteAccess: GroupPermissionModel?
)
