/*
 * Builds the profile top bar's actions from showBackButton and the view state. The back button and
 * the first icon button never show together, since one needs showBackButton and the other its
 * negation. Both icon buttons pass the displayed user's id to their callbacks, the second as text.
 * The moderation dropdown's open state lives in the caller's menuExpanded: the delete icon sets
 * it, dismissal clears it, and the menu items receive it.
 */
package app.profile.content

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import net.cylerel.app.core.features.user.RestrictedUser

@Composable
internal fun RowScope.UserProfileTopBarContent(
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    state: UserProfileViewState,
    onReportUserId: (Long) -> Unit,
    onReportReason: (String) -> Unit,
    menuExpanded: MutableState<Boolean>,
    context: Context,
    onTakePhoto: () -> Unit,
    onPickPhoto: () -> Unit,
) {
    if (showBackButton) {
        TextButton(
            onClick = remember(onBackClick) { onBackClick },
            content = UserProfileComposables.TextButtonLambda,
        )
    }

    if (!showBackButton && state.user !is RestrictedUser) {
        // Keyed on state, so a new view state rebuilds the handler and it reports that state's
        // current user id.
        IconButton(
            onClick = remember(onReportUserId, state) {
                { onReportUserId(state.user.userId) }
            },
            content = UserProfileComposables.CameraIconLambda,
        )
    }

    if (state.canAdminister && state.user !is RestrictedUser) {
        IconButton(
            onClick = remember(onReportReason, state) {
                { onReportReason(state.user.userId.toString()) }
            },
            content = UserProfileComposables.GalleryIconLambda,
        )
    }

    // canModerate needs moderation features enabled and a loaded UserSummary.
    if (state.canModerate) {
        IconButton(
            onClick = remember { { menuExpanded.value = true } },
            content = UserProfileComposables.DeleteIconLambda,
        )
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = remember { { menuExpanded.value = false } },
            content = {
                ProfilePhotoMenuContent(
                    context = context,
                    onTakePhoto = onTakePhoto,
                    onPickPhoto = onPickPhoto,
                    menuExpanded = menuExpanded,
                )
            },
        )
    }
}
