/*
 * Draws the home top bar logo: the logo resource is picked from the captured theme, loaded as a
 * painter and shown with a modifier built from fixed numbers and center-start alignment.
 */
package app.home;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.v0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.content.firestore.DateUtilsKt;

import net.cylerel.app.core.Theme;

import o0.Y_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HomeTopBarLambda implements Function2 {
    public final Theme $colorScheme;

    public HomeTopBarLambda(Theme theme) {
        this.$colorScheme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Redraws unless the low two flag bits are 2 and the composer is skipping.
        if ((((Number) o1).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The resource id depends on the theme, so a different Theme value can pick a
            // different logo.
            androidx.compose.ui.graphics.painter.Painter painter = E1.c_2.a(DateUtilsKt.getLogoRes(this.$colorScheme), 0, composer);
            int i = 35;
            Modifier modifier = f0_2.b(v0_2.d(v0_2.p(Modifier.Companion, 150), i), -12, 0);
            // Despite its name this holds an Alignment, placing the logo at the start edge and
            // vertically centered.
            androidx.compose.ui.Alignment contentScale = androidx.compose.ui.Alignment.Companion.getCenterStart();
            Y_2.a(painter, modifier, contentScale, null, 0.0f, composer, 3504, 112);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
