package com.bumptech.glide.integration.compose

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * R8's name of Glide's compose integration (served: com.github.bumptech.glide:compose):
 * `c_2.a(model, modifier, requestBuilderTransform, composer, changed, default)` is the callers'
 * lowered form of GlideImage(model, modifier, requestBuilderTransform).
 */
@Suppress("ClassName")
object c_2 {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(model: Any?, modifier: Modifier, requestBuilderTransform: Function1<*, *>, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            GlideImage(model, null, modifier, requestBuilderTransform = requestBuilderTransform as RequestBuilderTransform<Drawable>)
        }
        (content as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
