package app.imageloading

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import java.util.Date
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.PhotoContent

/**
 * The image loading the signature widget calls (its version of ContentImageBinder), on the served
 * Glide: clearing a view, and showing a widget's stored content.
 */
object ContentImageBinder {
    /** Drops the view's request and image; a failure is only logged and the image stays. */
    fun clear(context: Context?, imageView: AppCompatImageView) {
        if (context == null) return
        try {
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        } catch (e: Exception) {
            timber.log.Timber.i("Glide failed to clear: $e")
        }
    }

    /** Shows a photo's full-size image (its thumbnail when there is none) or a local photo's file. */
    fun showContentWithDefaults(context: Context?, content: ContentDomainModel, imageView: AppCompatImageView) {
        if (context == null) return
        when (content) {
            is PhotoContent -> ContentImageLoader.loadImage(context, (if (content.isFullSizeAvailable) content.url else content.preview).orEmpty(),
                if (content.isFullSizeAvailable) content.status else content.previewStatus, content.originalMimeType.mimeType, imageView, null, false, false, null, ImageView.ScaleType.FIT_CENTER)
            is LocalPhotoContent -> ContentImageLoader.loadImage(context, content.uri, ContentStatus.NONE, content.contentMimeType.mimeType, imageView, null, false, false, null, ImageView.ScaleType.FIT_CENTER)
            else -> ContentImageLoader.loadImage(context, "", ContentStatus.NONE, "", imageView, null, false, false, null, ImageView.ScaleType.FIT_CENTER)
        }
    }
}

/** The loading of one image into a view as the signature widget calls it (its version of ContentImageLoader). */
object ContentImageLoader {
    /**
     * Loads [fullUrl] (a url or a file path) into [view]; an ERROR or PENDING status or a blank url
     * leaves the view empty. The view takes CENTER_CROP when [centerCrop], else [fallbackScaleType].
     */
    fun loadImage(
        context: Context,
        fullUrl: String,
        contentStatus: ContentStatus,
        mimeType: String,
        view: AppCompatImageView,
        placeholder: ImageView?,
        disableCache: Boolean,
        centerCrop: Boolean,
        storyDate: Date?,
        fallbackScaleType: ImageView.ScaleType,
    ) {
        placeholder?.visibility = if (mimeType.startsWith("video")) android.view.View.VISIBLE else android.view.View.GONE
        view.scaleType = if (centerCrop) ImageView.ScaleType.CENTER_CROP else fallbackScaleType
        if (contentStatus == ContentStatus.ERROR || contentStatus == ContentStatus.PENDING || fullUrl.isBlank()) {
            view.setImageDrawable(null)
            return
        }
        val request = Glide.with(context).load(if (fullUrl.startsWith("/")) java.io.File(fullUrl) else fullUrl)
        (if (disableCache) request.skipMemoryCache(true) else request).into(view)
    }
}
