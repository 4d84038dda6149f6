package app.imageloading

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import P5.h_2
import Q5.i_2
import z5.a_2

/**
 * Only `b` has an effect: it invokes onFailure. `a` just returns false.
 */
class FailureCallbackListener(
    private val onFailure: () -> Unit
) : h_2<Drawable> {
    override fun a(
        resource: Drawable?, model: Any, target: i_2<Drawable>?, dataSource: a_2, isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun b(e: GlideException?, target: i_2<Drawable>) {
        onFailure()
    }
}
