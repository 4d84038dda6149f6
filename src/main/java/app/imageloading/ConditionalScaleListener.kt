package app.imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.GlideException
import P5.h_2
import Q5.i_2
import z5.a_2

/**
 * Like CenterCropListener, but `a` uses fallbackScaleType when centerCrop is false. `b` always
 * sets FIT_XY, whatever the constructor arguments are.
 */
class ConditionalScaleListener(
    private val imageView: AppCompatImageView,
    private val centerCrop: Boolean,
    private val fallbackScaleType: ImageView.ScaleType
) : h_2<Drawable> {
    override fun a(
        resource: Drawable?, model: Any, target: i_2<Drawable>?, dataSource: a_2, isFirstResource: Boolean
    ): Boolean {
        imageView.scaleType = if (centerCrop) {
            ImageView.ScaleType.CENTER_CROP
        } else {
            fallbackScaleType
        }
        return false
    }

    override fun b(e: GlideException?, target: i_2<Drawable>) {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }
}
