// Renamed-name hand-on (not project code): R8's `o0.Y_2.a(painter, modifier, alignment, contentScale,
// alpha, composer, changed, default)` is foundation's Image(painter, contentDescription = null,
// modifier, alignment); the slots the caller leaves to their defaults (bits of `default`) keep them.
package o0;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class Y_2 {
    private Y_2() {}

    public static void a(Painter painter, Modifier modifier, Alignment alignment, ContentScale contentScale,
            float alpha, Composer composer, int changed, int dflt) {
        ContentScale scale = contentScale != null ? contentScale : ContentScale.Companion.getFit();
        float a = (dflt & 16) != 0 ? 1f : alpha;
        ImageKt.Image(painter, null, modifier, alignment, scale, a, null, composer, 0, 0);
    }
}
