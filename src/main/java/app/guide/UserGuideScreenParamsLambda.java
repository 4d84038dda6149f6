/*
 * Composable content function that renders GuideScreenKt.GuideBody with a captured state, four
 * navigation callbacks and a modifier. It passes the Composer it receives and flags derived from
 * the stored $changed.
 */
package app.guide;

import androidx.compose.runtime.Composer;

import app.compose.util.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserGuideScreenParamsLambda implements Function2 {
    public final int $changed;
    public final androidx.compose.ui.Modifier.Companion content;
    public final Function0 onBack;
    public final Function0 onFinish;
    public final Function0 onNext;
    public final Function0 onSkip;
    public final UserGuideViewState state;

    /**
     * The callbacks arrive as onBack, onNext, onSkip, onFinish, and GuideBody receives them in
     * that same order, so call sites must pass them in this order.
     */
    public UserGuideScreenParamsLambda(UserGuideViewState userGuideViewState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, androidx.compose.ui.Modifier.Companion content, int i) {
        this.state = userGuideViewState;
        this.onBack = function0;
        this.onNext = function02;
        this.onSkip = function03;
        this.onFinish = function04;
        this.content = content;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags: a $changed of 6 becomes 7, while 7 stays
        // 7.
        int changed = ComposeUtils.updateChangedFlags(this.$changed | 1);
        Function0 function0 = this.onFinish;
        GuideScreenKt.GuideBody(this.state, this.onBack, this.onNext, this.onSkip, function0, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
