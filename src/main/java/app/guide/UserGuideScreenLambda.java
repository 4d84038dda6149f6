/*
 * Composable content function that passes its captured onAction, modifier and view model, plus the
 * current Composer, to GuideScreenKt.GuideScreen, then returns Unit.
 */
package app.guide;

import androidx.compose.runtime.Composer;

import app.compose.util.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserGuideScreenLambda implements Function2 {
    public final androidx.compose.ui.Modifier.Companion content;
    public final Function0 onAction;
    public final UserGuideViewModel viewModel;

    public UserGuideScreenLambda(Function0 function0, androidx.compose.ui.Modifier.Companion content, UserGuideViewModel userGuideViewModel, int i) {
        this.onAction = function0;
        this.content = content;
        this.viewModel = userGuideViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are always updateChangedFlags(1), whatever obj2 holds; obj2 must still be a
        // non-null Integer for the unboxing above.
        int changed = ComposeUtils.updateChangedFlags(1);
        Function0 function0 = this.onAction;
        GuideScreenKt.GuideScreen(function0, this.content, this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
