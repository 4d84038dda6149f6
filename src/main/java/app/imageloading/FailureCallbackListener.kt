/*
 * Glide listener that turns a failed load into a call to a caller-supplied function and leaves
 * successful loads untouched.
 */
package app.imageloading

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Only `onLoadFailed` has an effect: it invokes onFailure. Both return false.
 */
class FailureCallbackListener(
    private val onFailure: () -> Unit
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Runs on each failure notification; returning false still lets Glide show the error
        // drawable.
        onFailure()
        return false
    }
}
