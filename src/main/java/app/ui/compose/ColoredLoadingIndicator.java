package app.ui.compose;

import G0.X4_2;
import app.theme.ThemeColors;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material.Colors;

/**
 * Composable that passes X4_2.a a modifier built from the caller's with 40, the shape A0.g_2.a,
 * the accent colour from ThemeColors.accentColor and InfoIcons.infoIcon. It then registers
 * ColoredLoadingIndicatorLambda with the runtime for restarts.
 */
public final class ColoredLoadingIndicator {
    public static final void ColoredLoadingIndicator(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-78494155);
        // OR-ing 6 sets the bit worth 2, so only the lowest bit of changed decides skipping. For
        // example, 0 gives 2 and may skip, while 1 gives 3 and always composes.
        if (((changed | 6) & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Because a null modifier is replaced here, the restart lambda receives
            // Modifier.Companion rather than null.
            if (modifier == null) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            long color = ThemeColors.accentColor((Colors) restartComposer.consume(G0.w0_2.a_5));
            androidx.compose.foundation.shape.RoundedCornerShape shape = A0.g_2.a;
            X4_2.a(androidx.compose.foundation.layout.v0_2.l(modifier, 40), shape, color, 0L, null, 0, InfoIcons.infoIcon, restartComposer, 1769472, 24);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ColoredLoadingIndicatorLambda(modifier, changed));
        }
    }
}
