/*
 * Shows one locally stored photo or video attached to a comment draft, with a delete control. bind
 * picks the media kind from the path suffix, wraps the path in a matching local content model, and
 * passes it to the preview along with the capture date, the caller's media listener and a remove
 * handler.
 */
package net.cylerel.app.tasks.createcomment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.TaskCommentMediaItemBinding
import java.util.Date
import app.content.callback.ContentDomainCallback
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.LocalVideoContent
import net.cylerel.app.core.features.NoContent
import net.cylerel.app.core.ui.components.media.preview.MediaPreview

class TaskCommentMediaItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE
): LinearLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { TaskCommentMediaItemBinding.inflate(LayoutInflater.from(context), this) }

    fun bind(url: String, date: Date, onDelete: (String) -> Unit, listener: ContentDomainCallback?) {
        with (binding) {
            // The suffix test is case-sensitive: a.mp4 counts as MP4, while a.MP4 or a.mov falls
            // back to JPEG.
            val type = if (url.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG
            // Since the type here is only MP4 or JPEG, the NoContent branch is reached only if a
            // type reports neither video nor image.
            val content: ContentDomainModel = when {
                type.isVideo() -> LocalVideoContent(url, type)
                type.isImage() -> LocalPhotoContent(url, type)
                else -> NoContent
            }
            preview.setMedia(
                MediaPreview.Config(
                    content = content,
                    isLocal = true,
                    allowDelete = true,
                    capturedDate = date,
                )
            )
            preview.setMediaListener(listener)
            // The removal is reported with the same path string given to bind, so the caller
            // matches the deleted item by that path.
            preview.setOnRemoveListener { onDelete(url) }
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
