/*
 * Keeps the arguments of one LoginComposablesKt.LoginRoute call so it can be composed again when
 * invoked with a Composer.
 */
package app.login;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginPanelContent implements db.p_2 {

    @Override
    public Object invoke(final Object obj, final Object i) {
        final int updatedFlags = M0.y_2.b(1);
        // Arguments are positional, and onBack, onConfirm and onDismiss are all Function1.
        // Swapping two of them would still compile but would wire the wrong callback.
        LoginComposablesKt.LoginRoute(content, onBack, onConfirm, onDismiss, modifier, viewModel, (Composer) obj, updatedFlags);
        return Qa.x_2.a;
    }

    public LoginPanelContent(Function0 content, Function1 onBack, Function1 onConfirm, Function1 onDismiss, androidx.compose.ui.Modifier.Companion modifier, LoginViewModel viewModel, int i) {
        this.content = content;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    public final LoginViewModel viewModel;

    public final Function0 content;

    public final Function1 onBack;

    public final androidx.compose.ui.Modifier.Companion modifier;

    public final Function1 onDismiss;

    public final Function1 onConfirm;

}
