package app.ui.compose;

import androidx.compose.runtime.ScopeUpdateScope;
import app.forms.compose.MultiContentLambda;
import kotlin.jvm.functions.Function2;

/**
 * Composable that remembers one ViewMeasurePolicy built from two V0.b_2 contents and hands it to
 * w1.m0_2.a. It then registers MultiContentLambda with the same contents and the original flags
 * for restarts.
 */
public final class SlotHost {
    public static final void SlotHost(V0.b_2 firstContent, V0.b_2 secondContent, androidx.compose.runtime.Composer composer, int changed) {
        Object remembered;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(184587259);
        // The mask 19 keeps bits 0, 1 and 4, and only a masked value of 18 may skip. For example,
        // 18 or 50 can skip, while 19 or 2 always compose.
        if ((changed & 19) != 18 || !restartComposer.getSkipping()) {
            restartComposer.startReplaceGroup(-928081670);
            remembered = restartComposer.rememberedValue();
            // The policy is built only on first composition. Later compositions reuse the stored
            // one with the contents captured then, even when other contents are passed in.
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ViewMeasurePolicy(firstContent, secondContent);
                restartComposer.updateRememberedValue(remembered);
            }
            restartComposer.endReplaceableGroup();
            w1.m0_2.a(null, (Function2) remembered, restartComposer, 0, 1);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MultiContentLambda(firstContent, changed, 1, secondContent));
        }
    }
}
