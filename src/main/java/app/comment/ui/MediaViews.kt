package app.comment.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.bumptech.glide.Glide
import app.domain.models.ActionMediaDomainModel
import java.io.File
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.PostContent

/**
 * A comment's medium in the media row (ItemContentLambda kind 0; missing from the first commit,
 * written from its use): the photo, and a button that removes it from the comment.
 */
object MediaViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        val size = (80 * context.resources.displayMetrics.density).toInt()
        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, FrameLayout.LayoutParams(size, size))
            addView(ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                contentDescription = context.getString(android.R.string.cancel)
            }, FrameLayout.LayoutParams(size / 2, size / 2, android.view.Gravity.END))
        }
    }
}

/**
 * Shows [item] in a view of [MediaViewFactory]: a tap on the photo opens it ([onContentClick],
 * as a post content of the file), the button removes it ([onRemove], by its uuid).
 */
class MediaViewUpdate(
    private val item: ActionMediaDomainModel,
    private val onRemove: Function1<*, *>,
    private val onContentClick: Function1<*, *>,
) : (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        val frame = view as FrameLayout
        val image = frame.getChildAt(0) as ImageView
        Glide.with(image).load(File(item.filePath)).into(image)
        val video = item.filePath.endsWith(".mp4", ignoreCase = true)
        val content: ContentDomainModel = PostContent(item.filePath, if (video) "MP4" else "JPEG", ContentStatus.NONE, item.createdDate ?: item.capturedDate, false)
        image.setOnClickListener { (onContentClick as (ContentDomainModel) -> Unit)(content) }
        frame.getChildAt(1).setOnClickListener { (onRemove as (String) -> Unit)(item.uuid) }
    }
}
