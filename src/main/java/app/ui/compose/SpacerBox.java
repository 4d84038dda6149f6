package app.ui.compose;

import androidx.compose.runtime.ScopeUpdateScope;
import modifierlambdas.ModifierRestartLambda;
import androidx.compose.material.Colors;

/**
 * Composable that calls G0.k0_2.a with a modifier chain built from Modifier.Companion, a colour
 * from v0_2.i of the theme Colors and PreviewLambdas.previewLambda as content. It then registers
 * ModifierRestartLambda for restarts.
 */
public final class SpacerBox {
    public static final void SpacerBox(androidx.compose.ui.Modifier.Companion modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-2118909209);
        // OR-ing 6 leaves only the lowest bit of changed to decide skipping: an even value may
        // skip, and an odd one always composes.
        if (((changed | 6) & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            modifier = androidx.compose.ui.Modifier.Companion;
            G0.k0_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.j0_2.f(androidx.compose.foundation.layout.v0_2.r(androidx.compose.foundation.layout.v0_2.b(modifier, 1.0f), a1.d_2.a_2.j, 2), 8), G0.v0_2.i((Colors) restartComposer.consume(G0.w0_2.a_5)), h1.Z_2.a), null, 0L, 0.0f, PreviewLambdas.previewLambda, restartComposer, 1572864, 62);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierRestartLambda(modifier, changed, 1));
        }
    }
}
