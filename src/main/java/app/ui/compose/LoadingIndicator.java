package app.ui.compose;

import G0.X4_2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material.Colors;

public final class LoadingIndicator {
    public static final void LoadingIndicator(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1329849223);
        // Unless the caller already reports the modifier's state, the composer compares it, so a
        // changed modifier is drawn again instead of being skipped.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(modifier) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifier == null) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            long color = G0.v0_2.a((Colors) restartComposer.consume(G0.w0_2.a_5));
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            X4_2.a(androidx.compose.foundation.layout.v0_2.l(modifier, 40), shape, color, 0L, null, 0, ErrorIcons.errorIcon, restartComposer, 1769472, 24);
        }
        // The lambda captures the caller's modifier, together with the original changed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadingIndicatorLambda(modifier, changed));
        }
    }
}
