// Stand-in (not project code): Glide's compose integration (`GlideImage`, R8's
// `com.bumptech.glide.integration.compose.c_2.a(model, modifier, requestBuilderTransform, composer,
// changed, default)`) is not served; landscapist-glide's GlideImage loads the same model through
// Glide with the caller's request transform.
@file:Suppress("ClassName")

package com.bumptech.glide.integration.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.skydoves.landscapist.glide.GlideImage

@Suppress("UNCHECKED_CAST")
@Composable
fun glideImage(model: Any?, modifier: Modifier, requestBuilderTransform: Function1<*, *>) {
    val context = LocalContext.current
    GlideImage(
        imageModel = { model },
        modifier = modifier,
        requestBuilder = {
            (requestBuilderTransform as (RequestBuilder<*>) -> RequestBuilder<*>)(Glide.with(context).asDrawable())
        },
    )
}

object c_2 {
    /** The callers' lowered form of GlideImage(model, modifier, requestBuilderTransform). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(model: Any?, modifier: Modifier, requestBuilderTransform: Function1<*, *>, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { glideImage(model, modifier, requestBuilderTransform) }
        (content as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
