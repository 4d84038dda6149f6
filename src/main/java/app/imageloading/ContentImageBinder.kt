/*
 * Binds content models to image views through Glide, and can also fetch them as bitmaps.
 * loadContent builds its request directly with CenterCropListener. The show and photo calls map
 * each content subtype to a URL and status and hand off to ContentImageLoader. Content with status
 * ERROR or PENDING, or with a blank URL, is shown as a plain theme-coloured drawable instead of
 * being fetched. With a null context, display calls do nothing and loadBitmap returns null.
 */
package app.imageloading

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import app.content.firestore.isVideoUrl
import app.content.firestore.resolveThemeColor
import app.content.firestore.toImageModel
import app.content.firestore.toVideoModel
import app.content.firestore.UrlResolver
import imaging.RequestConfigurator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import net.cylerel.app.R
import timber.log.Timber
import java.util.Date
import java.util.UUID
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.LocalVideoContent
import net.cylerel.app.core.features.PhotoContent
import net.cylerel.app.core.features.VideoContent
import android.widget.ImageView

object ContentImageBinder {
    /**
     * Cancels any Glide request still bound to the view and removes its drawable, so the view no
     * longer shows the previous image; exceptions are logged rather than thrown.
     */
    fun clear(context: Context?, imageView: AppCompatImageView) {
        if (context != null) {
            try {
                Glide.with(context)
                    .clear(imageView)

                imageView.setImageDrawable(null)
            } catch (e: Exception) {
                Timber.i("Glide failed to clear: $e")
            }
        }
    }

    fun loadContent(context: Context?, contentModel: ContentDomainModel, imageView: AppCompatImageView) {
        if (context != null) {
            val fullUrl = contentModel.url ?: ""
            val status = contentModel.contentStatus

            val requestManager = Glide.with(context)
            // Theme-coloured drawable used as the placeholder here and as the whole image when
            // nothing is fetched.
            val colorDr = ColorDrawable(context.resolveThemeColor(2130968866))
            
            // Example: a model with status PENDING and a valid URL takes the else branch, so only
            // the colour is shown until this is called again with a new status.
            if (status != ContentStatus.ERROR && status != ContentStatus.PENDING && !fullUrl.isBlank()) {
                val uri = Uri.parse(UrlResolver.resolve(fullUrl.trim()))
                // Glide's load(Uri) keys an android.resource URI by theme, night mode and app version.
                val drawableRequestBuilder = requestManager.asDrawable().load(uri)
                drawableRequestBuilder
                    .placeholder(colorDr)
                    .error(R.drawable.image_load_error)
                drawableRequestBuilder.dontAnimate()
                // Passes true in the two positions where ContentImageLoader passes centerCrop and
                // disableCache.
                RequestConfigurator.configure(drawableRequestBuilder, true, true)
                drawableRequestBuilder.listener(CenterCropListener(imageView)).into(imageView)
            } else {
                // Loads the colour drawable itself, so the listener still runs and sets
                // CENTER_CROP on success.
                val errorDrawableRequest = requestManager.load(colorDr)
                errorDrawableRequest.dontAnimate()
                RequestConfigurator.configure(errorDrawableRequest, true, true)
                errorDrawableRequest.listener(CenterCropListener(imageView)).into(imageView)
            }
        }
    }

    fun showContent(
        context: Context?,
        contentModel: ContentDomainModel,
        imageView: AppCompatImageView,
        placeholder: ImageView?,
        disableCache: Boolean,
        centerCrop: Boolean,
        storyDate: Date?,
        isFullSize: Boolean
    ) {
        if (context == null) return

        // Every branch passes FIT_CENTER as the fallback scale type; only the video subtypes pass
        // isVideo true, which makes the placeholder view visible.
        when (contentModel) {
            is VideoContent -> {
                ContentImageLoader.loadImage(context, contentModel.url ?: "", contentModel.status, true, imageView, placeholder, disableCache, centerCrop, storyDate, ImageView.ScaleType.FIT_CENTER)
            }
            is PhotoContent -> {
                // Full size is used only when both requested and available. For example,
                // isFullSize true with isFullSizeAvailable false uses thumbnailUrl and
                // thumbnailStatus, so the URL and the status always come from the same variant.
                val url = if (isFullSize && contentModel.isFullSizeAvailable) contentModel.url else contentModel.thumbnailUrl
                val status = if (isFullSize && contentModel.isFullSizeAvailable) contentModel.status else contentModel.thumbnailStatus
                ContentImageLoader.loadImage(context, url ?: "", status, false, imageView, placeholder, disableCache, centerCrop, storyDate, ImageView.ScaleType.FIT_CENTER)
            }
            is LocalPhotoContent -> ContentImageLoader.loadImage(context, contentModel.uri, ContentStatus.NONE, false, imageView, placeholder, disableCache, centerCrop, storyDate, ImageView.ScaleType.FIT_CENTER)
            is LocalVideoContent -> ContentImageLoader.loadImage(context, contentModel.uri, ContentStatus.NONE, true, imageView, placeholder, disableCache, centerCrop, storyDate, ImageView.ScaleType.FIT_CENTER)
            else -> ContentImageLoader.loadImage(context, "", ContentStatus.NONE, false, imageView, placeholder, disableCache, centerCrop, storyDate, ImageView.ScaleType.FIT_CENTER)
        }
    }

    // Bit 8 drops the placeholder view, bit 0x20 turns on center crop
    fun showContentWithDefaults(
        context: Context?,
        contentModel: ContentDomainModel,
        fullImageView: AppCompatImageView,
        thumbImageView: AppCompatImageView,
        flags: Int
    ) {
        // Example: flags 0x28 passes no placeholder view and enables center crop, while flags 0
        // passes thumbImageView and leaves cropping off. Caching stays on and no date signature is
        // added.
        showContent(
            context = context,
            contentModel = contentModel,
            imageView = fullImageView,
            placeholder = if ((flags and 8) != 0) null else thumbImageView,
            disableCache = false,
            centerCrop = (flags and 0x20) != 0,
            storyDate = null as Date?,
            isFullSize = true
        )
    }

    /**
     * Synchronous fetch: submit().get() blocks the calling thread until Glide finishes. The bitmap
     * is scaled with CenterInside, so it fits without cropping.
     */
    fun loadBitmap(context: Context?, url: String?, storyDate: Date?): Bitmap? {
        if (context == null || url == null || url.isBlank()) {
            return null
        }
        val colorDr = ColorDrawable(context.resolveThemeColor(2130968866))

        // Both branches build the same request, except that a non-null storyDate adds an ObjectKey
        // signature. Cached bitmaps are then keyed per date, so a new date forces a fresh fetch.
        return if (storyDate == null) {
            // HttpGlideUrlLoader.TIMEOUT is in milliseconds, so network reads give up after 5
            // seconds.
            val request = Glide.with(context)
                .asBitmap()
                .load(if (isVideoUrl(url)) url.toVideoModel() else url.toImageModel())
                .apply(RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 5_000))
                .transform(CenterInside())
                .dontAnimate()
                .placeholder(colorDr)
                .error(colorDr)
            request.submit().get()
        } else {
            val request = Glide.with(context)
                .asBitmap()
                .load(if (isVideoUrl(url)) url.toVideoModel() else url.toImageModel())
                .apply(RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 5_000))
                .transform(CenterInside())
                .dontAnimate()
                .placeholder(colorDr)
                .error(colorDr)
                .signature(ObjectKey(storyDate))
            request.submit().get()
        }
    }

    /**
     * Always shows the thumbnail, never the full-size URL. A null context returns without calling
     * onFailure.
     */
    fun loadPhotoContent(
        context: Context?,
        contentModel: PhotoContent,
        imageView: AppCompatImageView,
        placeholder: Int?,
        onFailure: () -> Unit
    ) {
        if (context == null) return
        val url = contentModel.thumbnailUrl
        ContentImageLoader.loadWithCallback(context, url ?: "", contentModel.thumbnailStatus, imageView, placeholder, onFailure)
    }
}
