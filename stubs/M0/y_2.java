// Renamed-name hand-on (not project code): R8's `M0.y_2` merges RecomposeScopeImplKt and an
// outlined `Spacer(modifier)`.
package M0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class y_2 {
    private y_2() {}

    /** `updateChangedFlags(flags)`. */
    public static int b(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** `Spacer(modifier)`. */
    public static void a(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
