/*
 * Draws the parts of the reopen screen: the reason field, the bottom bar and the list of attached
 * media. None of them keeps state. Each shows what it is given and reports taps through its
 * callbacks, so the caller owns the reason text, the attached list and the dismiss flag. The bar's
 * reopen button stays disabled while the reason is null or blank.
 */
package app.incidents.incidentreopen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.TenantContent
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/** The reason for reopening: a text field. */
@Composable
fun IncidentReasonComposable(value: String, onValueChange: (String) -> Unit) {
    // Fully controlled: the field shows value and sends every keystroke to onValueChange, so the
    // text changes only when the caller feeds the new value back.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(R.string.reopen_incident_reason)) },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * The reopen screen's bottom bar: cancel (with media attached it asks first, through [dismissed])
 * and reopen, which needs a reason.
 */
@Composable
fun ReopenAction(
    state: ReopenViewState,
    dismissed: MutableState<Boolean>,
    onBackClick: () -> Unit,
    onReopen: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // With no media attached, cancel calls onBackClick at once. Otherwise it only sets
        // dismissed to true and leaves the next step to whoever observes that flag.
        OutlinedButton(
            onClick = { if (state.contents.isNotEmpty()) dismissed.value = true else onBackClick() },
            modifier = Modifier.weight(1f),
        ) { Text(stringResource(R.string.button_cancel)) }
        // enabled is recomputed from state on each recomposition, so a reason of only spaces keeps
        // the button off. The label comes from a shared composable.
        Button(
            onClick = onReopen,
            enabled = !state.reopenReason.isNullOrBlank(),
            modifier = Modifier.weight(1f),
            content = IncidentReopenComposables.buttonComposable,
        )
    }
}

/**
 * The media of an incident change ("LorneTix"): the attached photos and videos, each can be
 * removed, and the camera adds more.
 */
@Composable
fun LorneTixSelectionHandler(
    modifier: Modifier,
    mediaFiles: List<LorneTixActionUIModel>,
    incidentViewModel: Any?,
    onCameraClick: (NavigationArgs) -> Unit,
    categories: List<Long>?,
    onDeleteClick: (LorneTixActionUIModel) -> Unit,
    onMediaClick: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    onAddMedia: (() -> Unit)?,
    parentId: String?,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // One row per media file, in list order. This is a plain Column, not a lazy list, so every
        // row is composed at once.
        mediaFiles.forEach { media ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Opens the media viewer at it (its local file as the starting item).
                Text(media.contentName, modifier = Modifier.weight(1f).clickable {
                    // The whole list goes along with the tapped item. The item is built from its
                    // contentId and mime type, and contentId is passed in two argument slots.
                    onMediaClick(mediaFiles, TenantContent(media.contentId, media.mimeType.mimeType, ContentStatus.NONE, media.contentId))
                })
                // Only reports the tap. Removing the media from the list is up to the caller.
                IconButton(onClick = { onDeleteClick(media) }) {
                    Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.reopen_incident_remove_media))
                }
            }
        }
        // orEmpty turns a null parentId into an empty incident uuid instead of skipping the camera
        // call.
        TextButton(onClick = { onCameraClick(NavigationArgs.IncidentArgs(parentId.orEmpty())) }) {
            Text(stringResource(R.string.reopen_incident_add_media))
        }
    }
}
