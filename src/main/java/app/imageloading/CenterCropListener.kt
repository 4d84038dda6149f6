package app.imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.GlideException
import P5.h_2
import Q5.i_2
import z5.a_2

/**
 * Switches the view to CENTER_CROP in `a` and to FIT_XY in `b`, which receives the GlideException;
 * `a` always returns false.
 */
class CenterCropListener(
    private val imageView: AppCompatImageView
) : h_2<Drawable> {
    override fun a(
        resource: Drawable?, model: Any, target: i_2<Drawable>?, dataSource: a_2, isFirstResource: Boolean
    ): Boolean {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return false
    }

    override fun b(e: GlideException?, target: i_2<Drawable>) {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }
}
