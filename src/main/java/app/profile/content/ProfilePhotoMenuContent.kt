/*
 * Fills the photo dropdown with two items whose click actions receive the shared menuExpanded
 * state, the photo callback and the context. Each action is remembered, so it is rebuilt only when
 * the context or its own callback changes.
 */
package app.profile.content

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dispatch.FilterStateAction
import app.comment.ui.SubmitClickAction

@Composable
internal fun ColumnScope.ProfilePhotoMenuContent(
    context: Context,
    onTakePhoto: () -> Unit,
    onPickPhoto: () -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
    DropdownMenuItem(
        onClick = remember(context, onTakePhoto) {
            // menuExpanded is not a remember key, so the caller must keep the same state instance
            // across recompositions, or this action keeps the old one.
            SubmitClickAction(1, menuExpanded, onTakePhoto, context)
        },
        content = UserProfileComposables.ReportMenuItemLambda,
    )

    DropdownMenuItem(
        onClick = remember(context, onPickPhoto) {
            FilterStateAction(context, onPickPhoto, menuExpanded)
        },
        content = UserProfileComposables.BlockMenuItemLambda,
    )
}
