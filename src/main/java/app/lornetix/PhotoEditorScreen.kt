package app.lornetix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AsyncImageView
import net.cylerel.app.R
import net.cylerel.app.camera.CameraMediaUIModel
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The incident's photo editor, laid over the gallery (IncidentGalleryDestination): the photo,
 * whether it shows the scene before or after the fix (each offered only when allowed), Delete
 * ([onDelete] with its path) and Done ([onDone] with the photo marked as chosen).
 */
@Composable
fun PhotoEditorScreen(
    media: CameraMediaUIModel,
    isSingleCapture: Boolean,
    isBeforeMediaAllowed: Boolean,
    isAfterMediaAllowed: Boolean,
    capturedType: IncidentContentCapturedType,
    onDone: (NavigationArgs.IncidentCameraResultItem) -> Unit,
    onDelete: (String) -> Unit,
    modifier: Modifier?,
) {
    var type by remember(media) { mutableStateOf(capturedType) }
    Box((modifier ?: Modifier).fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(Modifier.fillMaxSize()) {
            AsyncImageView.asyncImage(url = media.path, modifier = Modifier.weight(1f).fillMaxWidth())
            Row {
                if (isBeforeMediaAllowed) CaptureChip(IncidentContentCapturedType.BEFORE, R.string.incident_media_before, type) { type = it }
                if (isAfterMediaAllowed) CaptureChip(IncidentContentCapturedType.AFTER, R.string.incident_media_after, type) { type = it }
                CaptureChip(IncidentContentCapturedType.NEITHER, R.string.incident_media_neither, type) { type = it }
            }
            Row {
                TextButton(onClick = { onDelete(media.path) }) { Text(stringResource(R.string.incident_media_delete)) }
                TextButton(onClick = {
                    onDone(NavigationArgs.IncidentCameraResultItem(media.path, type, media.capturedAt, false))
                }) { Text(stringResource(R.string.generic_done)) }
            }
        }
    }
}

@Composable
private fun CaptureChip(value: IncidentContentCapturedType, label: Int, selected: IncidentContentCapturedType, onSelect: (IncidentContentCapturedType) -> Unit) {
    FilterChip(selected = selected == value, onClick = { onSelect(value) }, label = { Text(stringResource(label)) })
}
