/*
 * Sends a group-creation request to the cluster's REST endpoint and turns every outcome into a
 * HttpResponseDomainModel; it also gathers locally stored group permissions into one domain model
 * keyed by permission code. createGroup reads the cluster URL from preferences, builds a
 * GroupUpdateRequestModel from GroupCreateParams and posts it through the API client. On success
 * it passes the created group to ConfigSyncer before reporting the group's id. collectPermissions
 * reads all permission rows from GroupMemberRepository in one call and picks the first row for
 * each known code. The two methods share no state beyond the injected dependencies, so they can be
 * called in any order.
 */
package app.groups

import app.content.firestore.normalizeUuid
import app.database.queries.GroupMemberRepository
import app.network.api.ApiClientProvider
import app.permissions.GroupPermissionModel
import app.permissions.GroupPermissionsDomainModel
import app.prefs.AppPreferences
import app.sync.ConfigSyncer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import net.cylerel.app.admin.groups.GroupUpdateRequestModel
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

/**
 * Holds only injected collaborators and no mutable state of its own, so a single instance can
 * serve concurrent calls to both methods as far as this class is concerned.
 */
public class GroupCreationService @Inject public constructor(
    private val preferences: AppPreferences,
    private val apiClients: ApiClientProvider,
    private val permissionRepository: GroupMemberRepository,
    private val d2sSyncer: ConfigSyncer,
) {

    /**
     * Returns Success with the server-assigned id only when the URL is present, the POST succeeds,
     * the body is non-null and the sync finishes without throwing. A missing URL, a failed
     * response, an empty body or any other exception gives GenericError, an IOException gives
     * NetworkError, and cancellation is rethrown instead of being mapped.
     */
    public suspend fun createGroup(params: GroupCreateParams): HttpResponseDomainModel {
        val clusterUrl = preferences.clusterUrl
        // A null, empty or whitespace-only URL such as "  " returns GenericError before any
        // request is built, so no network call is made.
        if (clusterUrl.isNullOrBlank()) {
            return HttpResponseDomainModel.GenericError
        }

        return try {
            // The id is sent as null, and the id reported on success is read from the response
            // body rather than from this request. The uuid is trimmed before normalizeUuid runs,
            // and a null uuid stays null. The request's groupIds field is filled from
            // params.categoryIds.
            val requestBody = GroupUpdateRequestModel(
                id = null,
                name = params.name,
                uuid = params.uuid?.trim()?.normalizeUuid(),
                status = params.status,
                userIds = params.userIds,
                groupIds = params.categoryIds,
                accountIds = params.accountIds,
            )

            // Logs the whole request body at debug level, including every user, group and account
            // id list.
            Timber.d("Creating group $requestBody")
            val url = "$clusterUrl/api/v1/group"
            val apiResponse = apiClients.client.api.postGroup(
                url = url,
                contentType = "application/json",
                body = requestBody,
            )

            // Every unsuccessful raw response collapses to the same GenericError, and only the log
            // keeps the status message and error payload, so callers cannot tell one server
            // failure from another.
            if (!apiResponse.raw.isSuccessful) {
                val errorMessage = apiResponse.error
                Timber.i("createGroup Failed: ${apiResponse.raw.message} $errorMessage")
                return HttpResponseDomainModel.GenericError
            }

            // A successful status with a null body is still reported as GenericError, even though
            // the request itself went through.
            val createdGroup = apiResponse.body
            if (createdGroup == null) {
                Timber.d("Created group no id")
                return HttpResponseDomainModel.GenericError
            }

            Timber.d("Created group $createdGroup")
            // coroutineScope suspends until syncGroup and any children it launches have finished,
            // so Success is returned only after the sync. Because this runs inside the try, an
            // exception from the sync turns the result into GenericError, or NetworkError for an
            // IOException, although the POST already succeeded.
            coroutineScope { d2sSyncer.syncGroup(createdGroup) }

            HttpResponseDomainModel.Success(createdGroup.id)
        } catch (ex: IOException) {
            HttpResponseDomainModel.NetworkError
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Any remaining exception, including one raised by building the request or by the
            // sync, is logged at error level and reported as GenericError.
            Timber.e("createGroup Failed: $ex")
            HttpResponseDomainModel.GenericError
        }
    }

    /**
     * Reads the permission rows once, then scans the list once for each code, so the work grows
     * with the list size times the number of codes. A code with no matching row leaves its field
     * null, and an empty repository result gives a model whose fields are all null.
     */
    public suspend fun collectPermissions(): GroupPermissionsDomainModel {
        val permissions = permissionRepository.getPermissions()

        // firstOrNull keeps only the earliest row for a code; if rows for group A and then group B
        // both carry the admin access code, adminAccess holds group A and group B is ignored.
        val adminAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val adminUserAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_USERS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val adminSensorAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_SENSORS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val adminGroupAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_GROUPS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val mobileSensorAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_SENSORS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val mobileUsersAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_USERS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val mobileFormAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_FORMS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val mobileOnsiteAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_ONSITE }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val mobileCloudFlowViewAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_CLOUDFLOW_VIEW }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        // This value holds the INCIDENT_CAPTURE_CREATE code and is passed below as
        // incidentCaptureCreate.
        val ixdaRoAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_CREATE }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val incidentEditAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_EDIT }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val incidentCloseAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_CLOSE }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val incidentReopenAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_REOPEN }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val incidentShareReportAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_SHARE_REPORT }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val incidentViewFormAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_FORM_VIEW }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val incidentAttachFormAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_FORM_ATTACH }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        // The dashboard codes follow the same first-match rule and are mapped one-to-one to the
        // dashboard fields below.
        val dashboardWebAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_DASHBOARD_WEB_ACCESS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val dashboardEventLogReadAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_DASHBOARD_EVENT_LOG_READ }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val dashboardEventLogReadWriteAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_DASHBOARD_EVENT_LOG_READ_WRITE }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val dashboardQuicksightAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_DASHBOARD_QUICKSIGHT }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }
        val dashboardAnalyticsAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_DASHBOARD_ANALYTICS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        // The web admin values are declared in a different order from the constructor arguments
        // below; this is harmless only because the arguments are passed by name.
        val webAdminWebAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_WEB_ACCESS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminUpdatePermissionsAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_UPDATE_PERMISSIONS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminSensorsAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_SENSORS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminGroupAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_GROUPS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminUsersAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_USERS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminAccountAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_ACCOUNT }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminIncidentsAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_INCIDENTS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }


        val webAdminTasksAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_TASKS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminReportsAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_REPORTS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminFormsAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_FORMS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminMapsAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_MAPS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminFormsImportAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_FORMS_IMPORT }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        val webAdminFormsExportAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_WEB_ADMIN_FORMS_EXPORT }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        // The diagnostics code is looked up like the others and fills the diagnostics field.
        val diagnosticsAccess = permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_DIAGNOSTICS }?.let {
            GroupPermissionModel(it.groupId, it.permissionCode)
        }

        // The two recommendation codes have no SMARTPHONE prefix, yet they fill the
        // mobileIncidentRecommendation fields below.
        val incidentReccomendationReadAccess =
            permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_INCIDENT_CAPTURE_RECOMMENDATION_READ }?.let {
                GroupPermissionModel(it.groupId, it.permissionCode)
            }

        val incidentReccomendationReadWriteAccess =
            permissions.firstOrNull { it.permissionCode == PermissionCode.PERMISSION_INCIDENT_CAPTURE_RECOMMENDATION_READ_WRITE }?.let {
                GroupPermissionModel(it.groupId, it.permissionCode)
            }

        // Named arguments bind each value to its field regardless of order. When a new permission
        // code is added, it needs both a lookup above and an argument here, or its field stays at
        // whatever the constructor provides.
        return GroupPermissionsDomainModel(
                adminAccess = adminAccess,
                adminUserAccess = adminUserAccess,
                adminSensorAccess = adminSensorAccess,
                adminGroupAccess = adminGroupAccess,
                mobileFormAccess = mobileFormAccess,
                mobileSensorAccess = mobileSensorAccess,
                mobileUserAccess = mobileUsersAccess,
                mobileOnsiteAccess = mobileOnsiteAccess,
                mobileCloudFlowViewAccess = mobileCloudFlowViewAccess,
                incidentCaptureCreate = ixdaRoAccess,
                incidentCaptureEdit = incidentEditAccess,
                incidentCaptureClose = incidentCloseAccess,
                incidentCaptureReopen = incidentReopenAccess,
                incidentCaptureShareReport = incidentShareReportAccess,
                incidentCaptureFormView = incidentViewFormAccess,
                incidentCaptureFormAttach = incidentAttachFormAccess,
                dashboardWebAccess = dashboardWebAccess,
                dashboardEventLogRead = dashboardEventLogReadAccess,
                dashboardEventLogReadWrite = dashboardEventLogReadWriteAccess,
                dashboardQuicksight = dashboardQuicksightAccess,
                dashboardAnalytics = dashboardAnalyticsAccess,
                webAdminAccess = webAdminWebAccess,
                webAdminUpdatePermissions = webAdminUpdatePermissionsAccess,
                webAdminAccount = webAdminAccountAccess,
                webAdminUsers = webAdminUsersAccess,
                webAdminSensors = webAdminSensorsAccess,
                webAdminForms = webAdminFormsAccess,
                webAdminMaps = webAdminMapsAccess,
                webAdminFormsImport = webAdminFormsImportAccess,
                webAdminFormsExport = webAdminFormsExportAccess,
                webAdminReports = webAdminReportsAccess,
                webAdminIncidents = webAdminIncidentsAccess,
                webAdminTasks = webAdminTasksAccess,
                webAdminGroups = webAdminGroupAccess,
                diagnostics = diagnosticsAccess,
                mobileIncidentRecommendationRead = incidentReccomendationReadAccess,
                mobileIncidentRecommendationReadWrite = incidentReccomendationReadWriteAccess,
        );

    }
}
