package app.ui.compose;

import androidx.compose.runtime.B0_2;
import app.forms.compose.MultiContentLambda;
import kotlin.jvm.functions.Function2;

public final class SlotHost {
    public static final void SlotHost(V0.b_2 firstContent, V0.b_2 secondContent, androidx.compose.runtime.i_2 composer, int changed) {
        Object remembered;
        androidx.compose.runtime.j restartComposer = composer.g(184587259);
        // Content is emitted unless (changed & 19) == 18 and h() holds. For example, 18 may call
        // D(), but 19 and 2 always emit.
        if ((changed & 19) != 18 || !restartComposer.h()) {
            restartComposer.L(-928081670);
            remembered = restartComposer.w();
            // Built only when nothing is remembered yet. Later calls reuse the instance holding
            // the first firstContent and secondContent received.
            if (remembered == androidx.compose.runtime.i_2.a_2.a) {
                remembered = new ViewMeasurePolicy(firstContent, secondContent);
                restartComposer.p(remembered);
            }
            restartComposer.T(false);
            w1.m0_2.a(null, (Function2) remembered, restartComposer, 0, 1);
        } else {
            restartComposer.D();
        }
        B0_2 scope = restartComposer.V();
        if (scope != null) {
            scope.d = new MultiContentLambda(firstContent, changed, 1, secondContent);
        }
    }
}
