/*
 * Immutable snapshot of the group editor, built by the view model and replaced through copy on
 * every change. Besides the stored fields it derives a change flag and seven permission lists. The
 * change flag compares the edited group with the loaded one. Each permission list draws a fixed
 * set of fields from groupPermissions, and every list stays empty while groupPermissions is null.
 */
package editgroup

import app.group.repository.DetailsInfo
import app.permissions.GroupPermissionsDomainModel
import net.cylerel.app.core.features.user.UserSummary
import accounts.ui.AccountContainer
import app.account.AccountDomainModel
import app.validation.ValidationError

/**
 * users holds the entries of allUsers that are members of editedGroup. originalGroup keeps the
 * loaded values for comparison on save.
 *
 * Editor state for one group. The body properties are recomputed whenever a new instance is built,
 * including through copy, so they always match the constructor values.
 */
data class EditGroupViewState(
    val groupId: Long,
    val originalGroup: DetailsInfo?,
    val editedGroup: DetailsInfo?,
    val loading: Boolean,
    val editing: Boolean,
    val allUsers: List<UserSummary>,
    val users: List<UserSummary>,
    val errors: List<ValidationError>,
    val allAccounts: List<AccountDomainModel>,
    val accounts: List<AccountContainer>,
    val groupPermissions: GroupPermissionsDomainModel?,
    val canUpdatePermissions: Boolean,
    val evdaToEnabled: Boolean,
) {
    /**
     * Uses DetailsInfo's equals. It is false when both groups are null or both hold the same
     * loaded group, and true once editedGroup is replaced by a copy that is not equal to the
     * original.
     */
    val hasChanges = editedGroup != originalGroup

    /**
     * Each list keeps the field order written here and drops null fields; if only adminAccess and
     * adminGroupAccess are set, this list is those two, in that order.
     */
    val generalPermissions = listOfNotNull(
        groupPermissions?.adminAccess,
        groupPermissions?.adminUserAccess,
        groupPermissions?.adminSensorAccess,
        groupPermissions?.adminGroupAccess
    )
    val membershipPermissions = listOfNotNull(
        groupPermissions?.mobileFormAccess,
        groupPermissions?.mobileUserAccess,
        groupPermissions?.mobileSensorAccess,
        groupPermissions?.mobileOnsiteAccess,
        groupPermissions?.mobileCloudFlowViewAccess
    )
    val incidentPermissions = listOfNotNull(
        groupPermissions?.ixdaRoAccess,
        groupPermissions?.incidentEditAccess,
        groupPermissions?.incidentCloseAccess,
        groupPermissions?.incidentReopenAccess,
        groupPermissions?.incidentShareReportAccess,
        groupPermissions?.incidentViewFormAccess,
        groupPermissions?.incidentAttachFormAccess
    )
    val accessPermissions = listOfNotNull(
        groupPermissions?.webAdminAccess,
        groupPermissions?.webAdminAccountAccess,
        groupPermissions?.webAdminUpdatePermissionAccess,
        groupPermissions?.webAdminCategoryAccess,
        groupPermissions?.webAdminFormAccess,
        groupPermissions?.webAdminFormExportAccess,
        groupPermissions?.webAdminFormImportAccess,
        groupPermissions?.webAdminUserAccess,
        groupPermissions?.webAdminMapAccess,
        groupPermissions?.webAdminGroupAccess,
        groupPermissions?.webAdminReportAccess,
        groupPermissions?.webAdminSensorAccess,
        groupPermissions?.webAdminTaskAccess
    )
    val notificationPermissions = listOfNotNull(
        groupPermissions?.dashboardAccess,
        groupPermissions?.dashboardEventLogReadAccess,
        groupPermissions?.dashboardEventLogReadWriteAccess,
        groupPermissions?.dashboardAdvancedInsightsAccess,
        groupPermissions?.dashboardAnalyticsAccess
    )
    /**
     * Holds at most one entry, diagnosticsAccess, and is empty when that field is null.
     */
    val extraPermissions = listOfNotNull(
        groupPermissions?.diagnosticsAccess
    )
    /**
     * Holds zero, one or two entries, depending on which of the two fields are set.
     */
    val reportPermissions = listOfNotNull(
        groupPermissions?.twitterReadAccess,
        groupPermissions?.twitterReadWriteAccess
    )
}
