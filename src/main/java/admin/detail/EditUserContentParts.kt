/*
 * Draws the edit-user screen from a DetailUiState. A top bar offers save only while the state
 * allows submitting and no save is running; a scrolling form is built from the shared UserPhoto,
 * UserField and UserSwitch pieces. Every control reads the edited copy of the user and reports
 * changes through its own callback, so the state holder owns all values and this code only mirrors
 * them. Input errors in the state swap the login or badge label for an error message.
 */
package admin.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import inputs.BadgeTakenInputError
import inputs.LoginTakenInputError
import net.cylerel.app.R
import net.cylerel.app.core.enums.ActivityStatus

/** The edit-user screen's top bar: back, and save once the edited user can be sent. */
@Composable
fun EditUserHeader(state: DetailUiState, onBackClick: () -> Unit, modifier: Modifier, onSave: () -> Unit) {
    // Save is enabled only when canSubmit holds (changed, non-blank login, no errors) and
    // isSubmitting is false; the click handler checks the same flag again before calling onSave.
    TopAppBar(
        title = { Text(stringResource(R.string.user_edit_title)) },
        modifier = modifier,
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, null) } },
        actions = {
            val canSave = state.canSubmit && !state.isSubmitting
            TextButton(onClick = { if (canSave) onSave() }, enabled = canSave) { Text(stringResource(R.string.user_save_button)) }
        },
    )
}

/** The edited user's fields, one per callback; its groups, each removable; a progress indicator while loading or saving. */
@Composable
fun ScreenContent(
    userUiState: DetailUiState,
    onUpdateUserFirstName: (String) -> Unit,
    onUpdateUserLastName: (String) -> Unit,
    onUpdateUserJobTitle: (String) -> Unit,
    onUpdateUserPhoneNumber: (String) -> Unit,
    onUpdateUserEmail: (String) -> Unit,
    onSetProfilePicClick: () -> Unit,
    onRemoveUserGroup: (Long) -> Unit,
    onEditGroupsClick: (Int) -> Unit,
    onUpdateUserLogin: (String) -> Unit,
    onUpdateUserPassword: (String) -> Unit,
    onUpdateUserBadge: (String) -> Unit,
    onUpdateUserPin: (String) -> Unit,
    onScanClick: () -> Unit,
    onUpdateUserForcePasswordReset: (Boolean) -> Unit,
    onUpdateUserForcePinCodeReset: (Boolean) -> Unit,
    onUpdateUserStatus: (Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    Box(Modifier.fillMaxSize()) {
        // Read into a local so the null check below lets every field use it as non-null.
        val user = userUiState.modifiedUser
        // The form appears only when an edited user exists and neither loading nor saving is set;
        // otherwise a centred spinner replaces all fields, so nothing can be edited during a save.
        if (user == null || userUiState.loading || userUiState.saving) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            // Padding comes after verticalScroll, so it sits inside the scrolled content and
            // scrolls with it.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                // A photo taken (EditUserDestination applies the camera's CAMERA_RESULT) before the stored one.
                UserPhoto(user.filePath ?: user.originalUrl, onSetProfilePicClick)
                // A null value shows as an empty field, because UserField applies orEmpty.
                UserField(R.string.user_first_name, user.firstName, onUpdateUserFirstName)
                UserField(R.string.user_last_name, user.lastName, onUpdateUserLastName)
                UserField(R.string.user_job_title, user.jobTitle, onUpdateUserJobTitle)
                UserField(R.string.user_phone, user.phone, onUpdateUserPhoneNumber)
                UserField(R.string.user_email, user.email, onUpdateUserEmail)
                // If LoginTakenInputError is among the errors, the field's label becomes the
                // login-taken message and the field is drawn as an error; otherwise the plain
                // label shows.
                UserField(R.string.user_login, user.login, onUpdateUserLogin,
                    if (LoginTakenInputError in userUiState.errors) R.string.user_login_taken else null)
                UserField(R.string.user_password, user.password, onUpdateUserPassword)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) {
                        // Wrapped in a weighted box so the badge field takes the row's spare width
                        // and the scan button keeps its own width; a badge-taken error swaps the
                        // label as for login.
                        UserField(R.string.user_badge, user.nfcBadge, onUpdateUserBadge,
                            if (BadgeTakenInputError in userUiState.errors) R.string.user_badge_taken else null)
                    }
                    TextButton(onClick = onScanClick) { Text(stringResource(R.string.login_badge_scan)) }
                }
                UserField(R.string.user_pin, user.mobilePin, onUpdateUserPin)
                // The switch is on only for ACTIVE, and any other status shows off; the callback
                // gets only the new Boolean, so turning it back into a status is left to the
                // caller.
                UserSwitch(R.string.user_active, user.status == ActivityStatus.ACTIVE, onUpdateUserStatus)
                UserSwitch(R.string.user_force_password_reset, user.forcePasswordReset, onUpdateUserForcePasswordReset)
                UserSwitch(R.string.user_force_pin_reset, user.forcePinCodeReset, onUpdateUserForcePinCodeReset)
                // Only the current number of groups is passed, not the groups themselves.
                TextButton(onClick = { onEditGroupsClick(userUiState.userGroups.size) }) { Text(stringResource(R.string.user_groups)) }
                userUiState.userGroups.forEach { group ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A group with no name shows as empty text.
                        Text(group.name.orEmpty(), Modifier.weight(1f))
                        // Removal passes the group's id; the row stays until the caller drops the
                        // group from userGroups in the state.
                        IconButton(onClick = { onRemoveUserGroup(group.groupId) }) { Icon(Icons.Filled.Close, null) }
                    }
                }
            }
        }
        // Drawn last in the Box and aligned to the bottom, so snackbars overlay the form or the
        // spinner.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
