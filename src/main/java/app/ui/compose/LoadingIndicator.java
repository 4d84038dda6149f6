package app.ui.compose;

import G0.X4_2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material.Colors;

public final class LoadingIndicator {
    public static final void LoadingIndicator(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1329849223);
        // Bit 1 is forced on, so only bit 0 of changed decides. For example, 0 gives 6&3=2 and may
        // call D(), while 1 gives 7&3=3 and always draws.
        if (((changed | 6) & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            modifier = androidx.compose.ui.Modifier.Companion;
            long color = G0.v0_2.a((Colors) restartComposer.consume(G0.w0_2.a_5));
            androidx.compose.foundation.shape.RoundedCornerShape shape = A0.g_2.a;
            X4_2.a(androidx.compose.foundation.layout.v0_2.l(modifier, 40), shape, color, 0L, null, 0, ErrorIcons.errorIcon, restartComposer, 1769472, 24);
        }
        // The lambda captures modifier as reassigned above, together with the original changed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadingIndicatorLambda(modifier, changed));
        }
    }
}
