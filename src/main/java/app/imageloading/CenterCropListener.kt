/*
 * Adjusts an image view's scale type from a Glide request's outcome. A loaded drawable is cropped
 * to fill the view, while a failed load leaves the error drawable stretched to the view's bounds.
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
 * Switches the view to CENTER_CROP in `onResourceReady` and to FIT_XY in `onLoadFailed`, which receives the GlideException;
 * both return false.
 */
class CenterCropListener(
    private val imageView: AppCompatImageView
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // False leaves Glide to hand the drawable to the target as usual; true would skip that
        // step.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return false
    }
}
