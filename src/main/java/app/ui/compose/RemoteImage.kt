package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.glide.GlideImage

/**
 * The image at [url], loaded in the background (Glide); [placeholderRes] is drawn while there is
 * no URL or while it loads. [circular] clips it to a circle. [crossfade] is not drawn (no fade).
 */
@Composable
fun RemoteImage(placeholderRes: Int?, url: String, crossfade: Boolean, circular: Boolean) {
    val modifier = if (circular) Modifier.fillMaxSize().clip(CircleShape) else Modifier.fillMaxSize()
    if (url.isEmpty()) {
        if (placeholderRes != null) Image(painterResource(placeholderRes), contentDescription = null, modifier = modifier)
        return
    }
    GlideImage(
        imageModel = { url },
        modifier = modifier,
        loading = { if (placeholderRes != null) Image(painterResource(placeholderRes), contentDescription = null) },
    )
}
