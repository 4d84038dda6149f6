/*
 * Captures the theme, the onThemeChange handler, the onSelect callback and a modifier, and repeats
 * the ComposableKt.themePicker call with them and the Composer given as first argument.
 */
package app.settings;

import androidx.compose.runtime.Composer;

import net.cylerel.app.core.Theme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemeSectionLambda implements db.p_2 {
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final Function0 onSelect;
    public final Function1 onThemeChange;
    public final Theme theme;

    public ThemeSectionLambda(Theme theme, Function1 onThemeChange, Function0 onSelect, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.theme = theme;
        this.onThemeChange = onThemeChange;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1 alone; the changed constructor argument is not
        // stored.
        int i = M0.y_2.b(1);
        ComposableKt.themePicker(this.theme, this.onThemeChange, this.onSelect, this.modifier, composer, i);
        return Qa.x_2.a;
    }
}
