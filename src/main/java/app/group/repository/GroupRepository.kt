/*
 * Edits a group on the server, mirrors the result into the local database, and reads group details
 * and the permission catalogue from local stores. editGroup builds a partial update by comparing
 * the edited details with the originals and posts it to the address held in preferences. On
 * success it hands the returned group to ConfigSyncer before reporting the id. getGroup assembles
 * DetailsInfo from two GroupDao reads, and getPermissions maps one list of stored permissions onto
 * named slots of GroupPermissionsDomainModel. The class holds no mutable state of its own.
 */
package app.group.repository

import app.prefs.AppPreferences
import app.network.api.ApiClientProvider
import app.database.queries.GroupMemberRepository
import app.group2.GroupDao
import app.sync.ConfigSyncer
import app.permissions.GroupPermissionModel
import app.permissions.GroupPermissionsDomainModel
import app.util.ValueUtils
import kotlinx.coroutines.coroutineScope
import java.io.IOException
import java.util.concurrent.CancellationException
import net.cylerel.app.admin.groups.GroupUpdateRequestModel
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import timber.log.Timber

/**
 * permissionSource is used only by getPermissions and groupSource only by getGroup, and neither is
 * written here; the local write after an edit goes through configSyncer.
 */
class GroupRepository(
    private val session: AppPreferences,
    private val apiClient: ApiClientProvider,
    private val permissionSource: GroupMemberRepository,
    private val groupSource: GroupDao,
    private val configSyncer: ConfigSyncer
) {
    /**
     * Returns EditSuccess only when the server accepts the update, returns a body, and that body
     * is written locally. I/O failures become NetworkError and every other failure becomes
     * UnknownError. Both arguments should describe the same group, since id and uuid are taken
     * from details alone while every other field is compared with originalDetails.
     */
    suspend fun editGroup(
        originalDetails: DetailsInfo,
        details: DetailsInfo
    ): EditGroupResult {
        // Without a server address no request is made, and the caller gets UnknownError rather than
        // NetworkError.
        val token = session.getClusterUrl()
        // isNullOrBlank also rejects an address made only of whitespace, so such a value takes the
        // same early exit as null.
        if (token.isNullOrBlank()) {
            return EditGroupResult.UnknownError
        }

        // Everything from building the body to the local insert runs inside this try, so an
        // exception from the database write is also turned into a result here instead of reaching
        // the caller.
        try {
            // Prepare request body; unchanged values are sent as null
            val detailApiModel: GroupUpdateRequestModel = GroupUpdateRequestModel(
                id = details.id,
                uuid = details.uuid,
                name = ValueUtils.changedValueOrNull(originalDetails.name, details.name?.trim()),
                status = if (originalDetails.status != details.status && details.status != ActivityStatus.NONE) details.status else null,
                users = if (originalDetails.users == details.users) null else details.users,
                accountIds = if (originalDetails.accountIds == details.accountIds) null else details.accountIds,
                permissionIds = if (originalDetails.permissionIds == details.permissionIds) null else details.permissionIds
            )
            // The logged body shows the computed changes. A change from any status to NONE appears
            // as null, because NONE is never sent. users, accountIds and permissionIds are
            // compared with == and sent whole when they differ, so adding one user sends the full
            // new list rather than just the addition. The new name is trimmed before the
            // comparison.
            Timber.d("Editing group $detailApiModel")
            // Make API call
            val response = apiClient.client.api.updateGroup(token + "/api/v1/group",
                "application/json", detailApiModel)

            // Handle response
            if (response.isSuccessful) {
                // A successful status can still carry no body, and that case goes to UnknownError
                // below even though the server accepted the change.
                val responseData = response.body()
                if(responseData != null) {
                    Timber.d("Edited group $responseData")
                    // coroutineScope suspends until the insert and any children it starts have
                    // finished, so the local copy is updated before EditSuccess is returned. If
                    // the insert throws, the catches below give NetworkError for IOException and
                    // UnknownError for anything else.
                    coroutineScope {
                        configSyncer.insertGroupIntoDB(responseData)
                    }
                    // The id reported to the caller comes from the server's response, not from
                    // details.id in the request.
                    return EditGroupResult.EditSuccess(responseData.id)
                }else {
                    Timber.d("Edited group no id")
                    return EditGroupResult.UnknownError
                }
            } else {
                // Handle server-side errors
                val errorCode = response.code()
                val errorMessage = response.errorBody()
                // Every non-2xx response is logged at info level with its HTTP code and maps to
                // the same UnknownError, so callers cannot tell, for example, a 404 from a 500.
                Timber.i("editGroup Failed: $errorCode ${errorMessage}") // Log error
                return EditGroupResult.UnknownError
            }
        } catch (e: IOException) {
            // Handle network errors
            return EditGroupResult.NetworkError
        } catch (e: CancellationException) {
            // This catch must stay ahead of the generic Exception catch, which would otherwise
            // swallow coroutine cancellation and return UnknownError. On the JVM, kotlinx's
            // CancellationException is this same class.
            throw e
        } catch (e: Exception) {
            // Catches anything not handled above, including failures while building the request or
            // inside ConfigSyncer.
            Timber.e("editGroup Failed: $e") // Log error
            return EditGroupResult.UnknownError
        }
    }

    /**
     * Reads only local data and makes no network call. When GroupDao has no row for groupId, the
     * result is a DeleteMonitorSensorsCallable built from the id instead of DetailsInfo, so
     * callers must check the returned type.
     */
    suspend fun getGroup(groupId: Long): DefaultResult {
        return groupSource.getGroupById(groupId)?.let {
            // A null uuid becomes an empty string. users comes from a separate DAO query keyed by
            // groupId, which runs only when the group row was found.
            DetailsInfo(
                id = it.id,
                uuid = it.uuid ?: "",
                name = it.name,
                status = it.status,
                users = groupSource.getUserIdsForGroup(groupId),
                accountIds = it.accountIds,
                permissionIds = it.permissionIds,
            )
        } ?: DeleteMonitorSensorsCallable(groupId)
    }

    /**
     * Fills each named permission slot by matching its code against one read of all stored
     * permissions. A code with no stored permission leaves its slot null, and when several stored
     * permissions share a code, the first in list order wins.
     */
    suspend fun getPermissions(): GroupPermissionsDomainModel {
        // The list is read once and every slot below scans it again with firstOrNull. An empty
        // list gives a model with every slot null.
        val permissionList = permissionSource.getAllPermissions()
        // Slot names do not always mirror their codes. For example, admin_smartphone matches
        // PERMISSION_SMARTPHONE_ADMIN_ACCESS, and the two smartphone_incidents_recommendation
        // slots at the end match codes without the SMARTPHONE prefix.
        return GroupPermissionsDomainModel(
            admin_smartphone = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            admin_user = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_USERS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            admin_sensor = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_SENSORS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            admin_groups = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_GROUPS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            smartphone_sensor = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_SMARTPHONE_SENSORS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            smartphone_user = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_SMARTPHONE_USERS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            smartphone_form = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_SMARTPHONE_FORMS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            smartphone_onsite = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_SMARTPHONE_ONSITE }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            smartphone_cloudflow_view = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_SMARTPHONE_CLOUDFLOW_VIEW }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            smartphone_incident_capture_create = permissionList.firstOrNull { it.code ==
                PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_CREATE
            }?.let {
                // Only id and code are copied into GroupPermissionModel, so any other fields of
                // the stored permission are not carried into the model.
                GroupPermissionModel(
                    it.id,
                    it.code
                )
            },
            smartphone_incident_capture_edit = permissionList.firstOrNull { it.code ==
                PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_EDIT
            }?.let {
                GroupPermissionModel(
                    it.id,
                    it.code
                )
            },
            smartphone_incident_capture_close = permissionList.firstOrNull { it.code ==
                PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_CLOSE
            }?.let {
                GroupPermissionModel(
                    it.id,
                    it.code
                )
            },
            smartphone_incident_capture_reopen = permissionList.firstOrNull { it.code ==
                PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_REOPEN
            }?.let {
                GroupPermissionModel(
                    it.id,
                    it.code
                )
            },
            smartphone_incident_capture_share_report = permissionList.firstOrNull { it.code ==
                PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_SHARE_REPORT
            }?.let {
                GroupPermissionModel(
                    it.id,
                    it.code
                )
            },
            smartphone_incident_capture_form_view = permissionList.firstOrNull { it.code ==
                PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_FORM_VIEW
            }?.let {
                GroupPermissionModel(
                    it.id,
                    it.code
                )
            },
            smartphone_incident_capture_form_attach = permissionList.firstOrNull { it.code ==
                PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_FORM_ATTACH
            }?.let {
                GroupPermissionModel(
                    it.id,
                    it.code
                )
            },
            dashboard_web_access = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_DASHBOARD_WEB_ACCESS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            dashboard_eventlog_read = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_DASHBOARD_EVENT_LOG_READ }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            dashboard_eventlog_read_write = permissionList.firstOrNull { it.code ==
                PermissionCode.PERMISSION_DASHBOARD_EVENT_LOG_READ_WRITE
            }?.let {
                // Read and read-write event-log permissions fill separate slots, and finding one
                // code never fills the other slot.
                GroupPermissionModel(
                    it.id,
                    it.code
                )
            },
            dashboard_quicksight = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_DASHBOARD_QUICKSIGHT }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            dashboard_analytics = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_DASHBOARD_ANALYTICS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_web_access = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_WEB_ACCESS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_update_permission = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_UPDATE_PERMISSIONS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_sensors = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_SENSORS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_groups = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_GROUPS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_users = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_USERS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_account = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_ACCOUNT }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_incidents = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_INCIDENTS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_tasks = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_TASKS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_reports = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_REPORTS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_forms = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_FORMS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_forms_export = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_FORMS_EXPORT }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_forms_import = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_FORMS_IMPORT }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            webadmin_maps = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_WEB_ADMIN_MAPS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            diagnostics = permissionList.firstOrNull { it.code == PermissionCode.PERMISSION_DIAGNOSTICS }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            smartphone_incidents_recommendation_read = permissionList.firstOrNull {
                it.code == PermissionCode.PERMISSION_INCIDENT_CAPTURE_RECOMMENDATION_READ
            }?.let {
                GroupPermissionModel(it.id, it.code)
            },
            smartphone_incidents_recommendation_read_write = permissionList.firstOrNull {
                it.code == PermissionCode.PERMISSION_INCIDENT_CAPTURE_RECOMMENDATION_READ_WRITE
            }?.let {
                    GroupPermissionModel(it.id, it.code)
                }
        )
    }
}
