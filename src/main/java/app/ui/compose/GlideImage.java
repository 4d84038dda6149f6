/*
 * Chooses an image model and hands it to com.bumptech.glide.integration.compose.c_2.a, together
 * with the modifier v0_2.c and a remembered RequestOptionsConfigurer. A resource id takes priority
 * over the url. Otherwise, the url is used directly when it names an existing file and is resolved
 * through ImageUrls.fromPath when it does not.
 */
package app.ui.compose;

import images.ImageUrls;

import java.io.File;
import kotlin.jvm.functions.Function1;

public final class GlideImage implements db.p_2 {
    public final Integer placeholderRes;
    public final String url;
    public final boolean crossfade;
    public final boolean circular;

    public GlideImage(Integer placeholderRes, String url, boolean crossfade, boolean circular) {
        this.placeholderRes = placeholderRes;
        this.url = url;
        this.crossfade = crossfade;
        this.circular = circular;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Object model;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Integer resource = this.placeholderRes;
            if (resource != null) {
                model = resource;
            } else {
                // Existing local files are loaded by path, anything else is resolved first
                File file = new File(this.url);
                model = file.exists() ? this.url : ImageUrls.fromPath(this.url);
            }
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.v0_2.c;
            composer.startReplaceGroup(-1439987274);
            boolean crossfadeChanged = composer.changed(this.crossfade);
            boolean circular = this.circular;
            // The non-short-circuit | makes both changed calls run on every composition, in the
            // same order. The configurer is rebuilt only when crossfade or circular differs from
            // last time; for example, switching circular from false to true yields a new instance.
            boolean optionsChanged = crossfadeChanged | composer.changed(circular);
            Object remembered = composer.rememberedValue();
            if (optionsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new RequestOptionsConfigurer(this.crossfade, circular);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            com.bumptech.glide.integration.compose.c_2.a(model, fillElement, (Function1) remembered, composer, 25008, 0);
        }
        return Qa.x_2.a;
    }
}
