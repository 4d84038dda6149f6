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
import P5.i_2
import com.bumptech.glide.b_2
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import java.util.Date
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
        // This is decided before the status and URL checks, so a video still shows the placeholder
        // when the request below only shows the theme color.
        placeholder?.visibility = if (isVideo) View.VISIBLE else View.GONE

        val listener = ConditionalScaleListener(view, centerCrop, fallbackScaleType)
        val requestManager = b_2.b(context).c(context)
        val colorDr = ColorDrawable(resolveThemeColor(context, 2130968866))
        
        // ERROR, PENDING or a blank URL skip the remote load. The view then gets only the theme
        // color drawable, with the same listener and configuration.
        if (contentStatus != ContentStatus.ERROR && contentStatus != ContentStatus.PENDING && !fullUrl.isBlank()) {
            val videoUrl = isVideoUrl(fullUrl)
            val uri = if (videoUrl) fullUrl.toVideoModel() else fullUrl.toImageModel()
            val drawableRequestBuilder = requestManager.a(Drawable::class.java)
                .I(uri)
                .m(colorDr)
            drawableRequestBuilder.e()
            RequestConfigurator.configure(drawableRequestBuilder, centerCrop, disableCache)
            
            // Video frames are only extracted when both the URL and the content are videos
            if (videoUrl && isVideo) {
                drawableRequestBuilder.a(i_2().s(VideoDecoder.d, 500_000L))
            } else {
                // Every other case takes this option, including a video URL whose content is not
                // flagged as video.
                drawableRequestBuilder.a(i_2().s(F5.a_2.b, 5_000))
            }
            
            if (storyDate != null) {
                drawableRequestBuilder.a(i_2().t(S5.d_2(storyDate)))
            }
            drawableRequestBuilder.f(2131231009).H(listener).G(view)
        } else {
            val errorDrawableRequest = requestManager.l(colorDr)
            errorDrawableRequest.e()
            RequestConfigurator.configure(errorDrawableRequest, centerCrop, disableCache)
            errorDrawableRequest.H(listener).G(view)
        }
    }

    /**
     * Unlike loadImage, failure is reported through onFailure. It is called at once for a blank
     * URL or an ERROR/PENDING status, and otherwise only from FailureCallbackListener.
     */
    fun loadWithCallback(
        context: Context,
        url: String,
        status: ContentStatus,
        imageView: AppCompatImageView,
        placeholder: Int?,
        onFailure: () -> Unit
    ) {
        // A null placeholder falls back to the fixed drawable resource.
        val colorDr = if (placeholder == null) {
            r2.b_2.getDrawable(context, 2131231379)
        } else {
            r2.b_2.getDrawable(context, placeholder)
        }

        // A blank URL and an ERROR/PENDING status take identical paths. onFailure runs right after
        // the color request is started, without waiting for it.
        if (url.isBlank()) {
            b_2.b(context).c(context)
                .l(colorDr)
                .e()
                .z(com.bumptech.glide.load.resource.bitmap.i_2(), com.bumptech.glide.load.resource.bitmap.k_2())
                .G(imageView)
            onFailure()
        } else if (status == ContentStatus.ERROR || status == ContentStatus.PENDING) {
            b_2.b(context).c(context)
                .l(colorDr)
                .e()
                .z(com.bumptech.glide.load.resource.bitmap.i_2(), com.bumptech.glide.load.resource.bitmap.k_2())
                .G(imageView)
            onFailure()
        } else {
            val uri = if (isVideoUrl(url)) url.toVideoModel() else url.toImageModel()
            b_2.b(context).c(context)
                .a(Drawable::class.java)
                .I(uri)
                .a(i_2().s(F5.a_2.b, 5_000))
                .H(FailureCallbackListener(onFailure))
                .z(com.bumptech.glide.load.resource.bitmap.i_2(), com.bumptech.glide.load.resource.bitmap.k_2())
                .e()
                .m(colorDr)
                .h(colorDr)
                .G(imageView)
        }
    }
}
