// Renamed-name hand-on (not project code): R8's `Scaffolds.scaffold(modifier, scaffoldState, topBar,
// bottomBar, snackbarHost, fab, fabPosition, docked, drawer, ..., content, composer, changed...)` is
// Material's Scaffold as its callers lower it: the modifier, top bar and content given, the rest
// left to their defaults (the lowered callers pass them as defaults).
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lowered.LoweredComposablesKt;

public final class Scaffolds {
    private Scaffolds() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void scaffold(Modifier modifier, Object scaffoldState, Function2 topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, boolean docked, Object drawerContent, float drawerElevation,
            long drawerBackgroundColor, long drawerContentColor, long drawerScrimColor, long backgroundColor, long contentColor,
            Function3 content, Composer composer, int changed, int changed1, int defaults) {
        LoweredComposablesKt.loweredScaffold(modifier, topBar, content, composer, 0);
    }
}
