/*
 * Function2 that renders the gallery content with the values captured at construction, so Compose
 * can run it again with a new Composer.
 */
package app.incidents.gallery;

import net.cylerel.app.core.enums.incident.IncidentContentCapturedType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IncidentGalleryContentWrapper implements Function2 {
    public final String title;
    public final int page;
    public final boolean enabled;
    public final IncidentContentCapturedType capturedType;
    public final Function1 onBack;
    public final Function1 onOpen;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Change bits from the original call; invoke sets bit 0 before passing them through M0.y_2.b,
     * so 4 becomes 5.
     */
    public final int changed;

    public IncidentGalleryContentWrapper(String title, int page, boolean enabled, IncidentContentCapturedType capturedType, Function1 onBack, Function1 onOpen, androidx.compose.ui.Modifier modifier, int changed) {
        this.title = title;
        this.page = page;
        this.enabled = enabled;
        this.capturedType = capturedType;
        this.onBack = onBack;
        this.onOpen = onOpen;
        this.modifier = modifier;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        int flags = M0.y_2.b(changed | 1);
        // The arguments keep the constructor's order, with the Composer and flags last.
        IncidentGalleryScreen.GalleryContent(title, page, enabled, capturedType, onBack, onOpen, modifier, composer, flags);
        return Unit.INSTANCE;
    }


}
