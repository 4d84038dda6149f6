/*
 * Draws the create-user screen from a CreateUserViewState and defines the form pieces the
 * edit-user screen reuses: a photo row, a labelled single-line text field that can show an error,
 * and a labelled switch. The top bar offers creation only while none is running, the new user's
 * login is not blank and the state lists no input errors. Every control reads the user being
 * created and reports each change through its own callback; while a creation runs, a spinner
 * replaces the form.
 */
package admin.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import inputs.BadgeTakenInputError
import inputs.LoginTakenInputError
import app.ui.compose.RemoteImage
import net.cylerel.app.R
import net.cylerel.app.core.enums.ActivityStatus

/** The create-user screen's top bar: back, and create once the new user has a login. */
@Composable
fun UserEditTopBar(state: CreateUserViewState, onBackClick: () -> Unit, onCreateUser: () -> Unit) {
    // Unlike the edit screen, nothing here asks for changes: a non-blank login, no errors and no
    // creation in progress are enough, and the onClick repeats that check before calling
    // onCreateUser.
    TopAppBar(
        title = { Text(stringResource(R.string.new_user)) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, null) } },
        actions = {
            val canCreate = !state.creating && !state.createdUser.login.isNullOrBlank() && state.errors.isEmpty()
            TextButton(onClick = { if (canCreate) onCreateUser() }, enabled = canCreate) {
                Text(stringResource(R.string.user_create_button))
            }
        },
    )
}

/** The new user's fields, one per callback; while creating only a progress indicator shows. */
@Composable
fun EditorContent(
    modifier: Modifier,
    state: CreateUserViewState,
    onUpdateFirstName: (String) -> Unit,
    onUpdateLastName: (String) -> Unit,
    onUpdateJobTitle: (String) -> Unit,
    onUpdatePhoneNumber: (String) -> Unit,
    onUpdateEmail: (String) -> Unit,
    onUpdateUserGroups: (List<String>) -> Unit,
    onUpdateUserLogin: (String) -> Unit,
    onUpdateUserPassword: (String) -> Unit,
    onUpdateSendPasswordEmail: (Boolean) -> Unit,
    onUpdateUserBadge: (String) -> Unit,
    onUpdateUserPin: (String) -> Unit,
    onUpdateUserStatus: (Boolean) -> Unit,
    onUpdateForcePasswordReset: (Boolean) -> Unit,
    onUpdateForcePinCodeReset: (Boolean) -> Unit,
    onEditGroups: (List<String>) -> Unit,
    onSetImageClick: () -> Unit,
    onScanClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    Box(modifier.fillMaxSize()) {
        // While creating, the whole form is removed rather than disabled, so no field can change
        // during the request.
        if (state.creating) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            // createdUser is read without a null check, unlike the edit screen's modifiedUser, so
            // the form can show as soon as no creation is running.
            val user = state.createdUser
            // Padding follows verticalScroll, so it lies inside the scrolled content.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                // The photo: the camera hands it back as CAMERA_RESULT (CreateUserDestination).
                UserPhoto(user.photoPath, onSetImageClick)
                UserField(R.string.user_first_name, user.firstName, onUpdateFirstName)
                UserField(R.string.user_last_name, user.lastName, onUpdateLastName)
                UserField(R.string.user_job_title, user.jobTitle, onUpdateJobTitle)
                UserField(R.string.user_phone, user.phone, onUpdatePhoneNumber)
                UserField(R.string.user_email, user.email, onUpdateEmail)
                // A LoginTakenInputError in the state replaces the label with the login-taken
                // message and marks the field as an error.
                UserField(R.string.user_login, user.login, onUpdateUserLogin,
                    if (LoginTakenInputError in state.errors) R.string.user_login_taken else null)
                UserField(R.string.user_password, user.password, onUpdateUserPassword)
                // Only the create form has this send-password-email switch.
                UserSwitch(R.string.user_send_password_email, user.sendPasswordResetOnCreate, onUpdateSendPasswordEmail)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) {
                        // The weighted box gives the badge field the row's spare width and leaves
                        // the scan button at its own width; a BadgeTakenInputError swaps in the
                        // badge-taken message.
                        UserField(R.string.user_badge, user.nfcBadge, onUpdateUserBadge,
                            if (BadgeTakenInputError in state.errors) R.string.user_badge_taken else null)
                    }
                    TextButton(onClick = onScanClick) { Text(stringResource(R.string.login_badge_scan)) }
                }
                UserField(R.string.user_pin, user.mobilePin, onUpdateUserPin)
                // On only for ACTIVE; the callback passes just the new Boolean, so mapping it to a
                // status is the caller's job.
                UserSwitch(R.string.user_active, user.status == ActivityStatus.ACTIVE, onUpdateUserStatus)
                UserSwitch(R.string.user_force_password_reset, user.forcePasswordReset, onUpdateForcePasswordReset)
                UserSwitch(R.string.user_force_pin_reset, user.forcePinCodeReset, onUpdateForcePinCodeReset)
                // The button passes the user's group ids as strings, each made with toString, e.g.
                // ids 4 and 9 give ["4", "9"].
                TextButton(onClick = { onEditGroups(user.groupIds.map { it.toString() }) }) {
                    // The label joins the names in state.userGroups with joinToString's default ",
                    // " separator, and a nameless group adds an empty entry, so names A and B give
                    // the label text followed by ": A, B".
                    Text(stringResource(R.string.user_groups) + ": " + state.userGroups.joinToString { it.name.orEmpty() })
                }
            }
        }
        // Drawn last and aligned to the bottom, so snackbars overlay the form or the spinner.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

/** The user's photo (a placeholder while there is none), described by its file's name, and the control that takes one. */
@Composable
internal fun UserPhoto(path: String?, onSetImageClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The content description is the part after the last '/', e.g. "/photos/me.jpg" gives
        // "me.jpg"; a path with no '/' is used whole, and a null path gives an empty description.
        Box(Modifier.size(64.dp).semantics { contentDescription = path?.substringAfterLast('/').orEmpty() }) {
            // A missing path is passed as an empty string, with ic_person_24 given as the image's
            // placeholder.
            RemoteImage(R.drawable.ic_person_24, path.orEmpty(), crossfade = false, circular = true)
        }
        TextButton(onClick = onSetImageClick) { Text(stringResource(R.string.user_set_photo)) }
    }
}

/**
 * A full-width, single-line outlined field that shows a null value as empty. When error is set,
 * its string resource replaces the label, not adds to it, and the field is drawn in the error
 * state. Each keystroke goes straight to onChange, and the text changes only when the caller feeds
 * back a new value.
 */
@Composable
internal fun UserField(label: Int, value: String?, onChange: (String) -> Unit, error: Int? = null) {
    OutlinedTextField(
        value = value.orEmpty(),
        onValueChange = onChange,
        label = { Text(stringResource(error ?: label)) },
        isError = error != null,
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
    )
}

/**
 * A full-width row with the label taking the spare width and the switch at the end; toggling hands
 * the new value to onChange, and the switch moves only when the caller passes back a changed
 * checked.
 */
@Composable
internal fun UserSwitch(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
