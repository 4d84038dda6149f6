/*
 * Glide request listener that sets the image view's scale type once a request finishes. Callers
 * choose between cropping and a fixed alternative for loaded images, while failures always get one
 * stretched layout.
 */
package app.imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Like CenterCropListener, but `onResourceReady` uses fallbackScaleType when centerCrop is false. `onLoadFailed` always
 * sets FIT_XY, whatever the constructor arguments are.
 */
class ConditionalScaleListener(
    private val imageView: AppCompatImageView,
    private val centerCrop: Boolean,
    private val fallbackScaleType: ImageView.ScaleType
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // Example: centerCrop false with fallbackScaleType FIT_CENTER leaves the loaded drawable
        // letterboxed inside the view instead of cropped.
        imageView.scaleType = if (centerCrop) {
            ImageView.ScaleType.CENTER_CROP
        } else {
            fallbackScaleType
        }
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // False keeps Glide's own error-drawable handling.
        return false
    }
}
