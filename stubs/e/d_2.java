package e;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** R8-renamed name (stubs/NAMES.md): activity-compose's BackHandlerKt; a is BackHandler(enabled, onBack). */
public final class d_2 {
    private d_2() {
    }

    public static void a(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
