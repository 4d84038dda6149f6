/*
 * Composable content function that forwards its captured modifier, view model, lifecycle owner and
 * navigator, together with the Composer it is called with, to
 * ConfirmDismissCallback.UserGuideContent.
 */
package app.guide;

import androidx.compose.runtime.Composer;

import app.compose.util.ComposeUtils;
import app.navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserGuideContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier.Companion content;
    public final androidx.lifecycle.q_2 lifecycleOwner;
    public final Navigator navigator;
    public final UserGuideViewModel viewModel;

    public UserGuideContentLambda(androidx.compose.ui.Modifier.Companion content, UserGuideViewModel userGuideViewModel, androidx.lifecycle.q_2 lifecycleOwner, Navigator navigator, int i) {
        this.content = content;
        this.viewModel = userGuideViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // obj2 must be a non-null Integer or the unboxing above throws; the flags sent on are
        // always updateChangedFlags(1), whatever obj2 holds.
        ConfirmDismissCallback.UserGuideContent(this.content, this.viewModel, this.lifecycleOwner, this.navigator, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
