/*
 * Builds the Glide requests that put content images into views. loadImage serves rectangular
 * views: it fetches the URL as a video or image model and lets ConditionalScaleListener pick the
 * scale type. loadWithCallback serves circular images and reports failures through onFailure. It
 * calls onFailure at once when nothing can be fetched, or later through FailureCallbackListener
 * when a fetch fails.
 */
package app.imageloading

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.content.firestore.isVideoUrl
import app.content.firestore.resolveThemeColor
import app.content.firestore.toImageModel
import app.content.firestore.toVideoModel
import imaging.RequestConfigurator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.util.Date
import net.cylerel.app.R
import net.cylerel.app.core.enums.content.ContentStatus

object ContentImageLoader {
    fun loadImage(
        context: Context,
        fullUrl: String,
        contentStatus: ContentStatus,
        isVideo: Boolean,
        view: AppCompatImageView,
        placeholder: ImageView?,
        disableCache: Boolean,
        centerCrop: Boolean,
        storyDate: Date?,
        fallbackScaleType: ImageView.ScaleType
    ) {
        // Set before any request, so the placeholder view matches the content type even when
        // nothing is fetched.
        placeholder?.visibility = if (isVideo) View.VISIBLE else View.GONE

        val listener = ConditionalScaleListener(view, centerCrop, fallbackScaleType)
        val requestManager = Glide.with(context)
        val colorDr = ColorDrawable(context.resolveThemeColor(2130968866))
        
        // ERROR, PENDING or a blank URL skips the network and shows only the theme colour, still
        // with the same listener and configuration.
        if (contentStatus != ContentStatus.ERROR && contentStatus != ContentStatus.PENDING && !fullUrl.isBlank()) {
            val videoUrl = isVideoUrl(fullUrl)
            val uri = if (videoUrl) fullUrl.toVideoModel() else fullUrl.toImageModel()
            val drawableRequestBuilder = requestManager.asDrawable()
                .load(uri)
                .placeholder(colorDr)
            drawableRequestBuilder.dontAnimate()
            RequestConfigurator.configure(drawableRequestBuilder, centerCrop, disableCache)
            
            // Video frames are only extracted when both the URL and the content are videos
            if (videoUrl && isVideo) {
                // VideoDecoder.TARGET_FRAME is in microseconds, so 500_000 picks the frame at half
                // a second; this branch gets no HTTP timeout option.
                drawableRequestBuilder.apply(RequestOptions().set(VideoDecoder.TARGET_FRAME, 500_000L))
            } else {
                // Images, and video URLs on content not flagged as video, get a 5000 ms HTTP
                // timeout instead.
                drawableRequestBuilder.apply(RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 5_000))
            }
            
            // The date becomes part of the cache key, so a different storyDate makes Glide reload
            // instead of reusing the cached image.
            if (storyDate != null) {
                drawableRequestBuilder.apply(RequestOptions().signature(ObjectKey(storyDate)))
            }
            drawableRequestBuilder.error(R.drawable.image_load_error).listener(listener).into(view)
        } else {
            val errorDrawableRequest = requestManager.load(colorDr)
            errorDrawableRequest.dontAnimate()
            RequestConfigurator.configure(errorDrawableRequest, centerCrop, disableCache)
            errorDrawableRequest.listener(listener).into(view)
        }
    }

    fun loadWithCallback(
        context: Context,
        url: String,
        status: ContentStatus,
        imageView: AppCompatImageView,
        placeholder: Int?,
        onFailure: () -> Unit
    ) {
        // placeholder is a drawable resource id, and null falls back to content_placeholder. The
        // resulting drawable serves as both the placeholder and the error image.
        val colorDr = if (placeholder == null) {
            androidx.core.content.ContextCompat.getDrawable(context, R.drawable.content_placeholder)
        } else {
            androidx.core.content.ContextCompat.getDrawable(context, placeholder)
        }

        // A blank URL and an ERROR or PENDING status are handled the same way. The placeholder is
        // shown circle-cropped and onFailure runs right after into() returns, without waiting for
        // any load.
        if (url.isBlank()) {
            Glide.with(context)
                .load(colorDr)
                .dontAnimate()
                .transform(CenterCrop(), CircleCrop())
                .into(imageView)
            onFailure()
        } else if (status == ContentStatus.ERROR || status == ContentStatus.PENDING) {
            Glide.with(context)
                .load(colorDr)
                .dontAnimate()
                .transform(CenterCrop(), CircleCrop())
                .into(imageView)
            onFailure()
        } else {
            val uri = if (isVideoUrl(url)) url.toVideoModel() else url.toImageModel()
            // CenterCrop then CircleCrop fills a square first and then masks it to a circle;
            // onFailure runs only if this fetch fails.
            Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 5_000))
                .listener(FailureCallbackListener(onFailure))
                .transform(CenterCrop(), CircleCrop())
                .dontAnimate()
                .placeholder(colorDr)
                .error(colorDr)
                .into(imageView)
        }
    }
}
