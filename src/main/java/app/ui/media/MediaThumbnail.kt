package app.ui.media

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.comment.ui.MediaViewFactory
import app.comment.ui.MediaViewUpdate
import app.domain.models.ActionMediaDomainModel
import net.cylerel.app.core.features.ContentDomainModel

/**
 * A medium added to a comment (the comment editor's media row; missing from the first commit,
 * written from its use): the photo, opened by a tap ([onClick]), and its remove button ([onRemove],
 * by uuid), as the comment writer shows its media.
 */
@Composable
fun MediaThumbnail(media: ActionMediaDomainModel, onClick: (ContentDomainModel) -> Unit, onRemove: (String) -> Unit) {
    AndroidView(factory = MediaViewFactory, modifier = Modifier.padding(horizontal = 4.dp), update = MediaViewUpdate(media, onRemove, onClick))
}
