/*
 * Function2 that renders the incident gallery screen with the arguments captured at construction,
 * so it can be run again with a new Composer.
 */
package app.incidents.gallery;

import net.cylerel.app.core.enums.incident.IncidentContentCapturedType;
import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IncidentGalleryContent implements Function2 {
    public final NavigationArgs.IncidentArgs args;
    public final int page;
    public final boolean enabled;
    public final IncidentContentCapturedType capturedType;
    public final Function1 onBack;
    public final Function1 onOpen;
    public final androidx.compose.ui.Modifier.Companion modifier;

    /**
     * Stores every argument except the final int.
     */
    public IncidentGalleryContent(NavigationArgs.IncidentArgs incidentArgs, int page, boolean enabled, IncidentContentCapturedType incidentContentCapturedType, Function1 onBack, Function1 onOpen, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.args = incidentArgs;
        this.page = page;
        this.enabled = enabled;
        this.capturedType = incidentContentCapturedType;
        this.onBack = onBack;
        this.onOpen = onOpen;
        this.modifier = modifier;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from a fixed constant through M0.y_2.b, so every call passes the same
        // value to GalleryScreen.
        int flags = M0.y_2.b(196609);
        IncidentGalleryScreen.GalleryScreen(args, page, enabled, capturedType, onBack, onOpen, modifier, composer, flags);
        return Unit.INSTANCE;
    }

}
