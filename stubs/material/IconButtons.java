// Renamed-name hand-on (not project code): `material.IconButtons.iconButton(onClick, modifier,
// enabled, content, composer, changed, default)` is Compose material's IconButton as its callers
// lower it (the interaction source left to its default); this hands the call on to it.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtons {
    private IconButtons() {
    }

    public static void iconButton(Function0<Unit> onClick, Modifier modifier, boolean enabled,
            Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        @SuppressWarnings("unchecked")
        Function2<? super Composer, ? super Integer, Unit> drawn = (Function2<? super Composer, ? super Integer, Unit>) content;
        androidx.compose.material.IconButtonKt.IconButton(onClick, modifier, enabled, null, drawn, composer, changed, defaults);
    }
}
