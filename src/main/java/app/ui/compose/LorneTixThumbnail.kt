/*
 * A single composable draws a 72dp box with the media's name in the middle and a close button in
 * the top corner. A tap on the box opens the media as PhotoContent built from its local fields. A
 * tap on the button hands the media back unchanged.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.PhotoContent
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * A photo or video added to a report, by its name: tapping it opens it ([onOpen], the local file
 * as the content), its close icon hands it to [onAction] (taken off the report).
 */
@Composable
fun LorneTixThumbnail(
    media: LorneTixActionUIModel,
    onAction: (LorneTixActionUIModel) -> Unit,
    onOpen: (ContentDomainModel) -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(end = 8.dp)
            .size(72.dp)
            .clickable {
                // A new PhotoContent is built on every tap. Both path and MIME pairs take the
                // local file path and type, each with ContentStatus.NONE, followed by the captured
                // type, date and hasPop flag.
                onOpen(
                    PhotoContent(
                        media.filePath, media.mimeType, ContentStatus.NONE, media.filePath, media.mimeType, ContentStatus.NONE,
                        media.capturedType, media.capturedDate, media.hasPop,
                    )
                )
            }
    ) {
        // Only the name is shown here; no preview image is loaded.
        Text(media.contentName, modifier = Modifier.align(Alignment.Center))
        // The button's own click consumes the tap, so removing media does not also open it through
        // the box's clickable.
        IconButton(onClick = { onAction(media) }, modifier = Modifier.align(Alignment.TopEnd).size(24.dp)) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
