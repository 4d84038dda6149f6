package app.login;

import androidx.compose.runtime.Composer;

public final class LoginPanelContent implements db.p_2 {

    /**
     * Each invoke passes the stored arguments to LoginRoute with flags from M0.y_2.b(1). The
     * second argument of invoke is not read.
     */
    @Override
    public Object invoke(final Object obj, final Object i) {
        final int updatedFlags = M0.y_2.b(1);
        LoginComposablesKt.LoginRoute(content, onBack, onConfirm, onDismiss, modifier, viewModel, (Composer) obj, updatedFlags);
        return Qa.x_2.a;
    }

    public LoginPanelContent(db.a_2 content, db.l_2 onBack, db.l_2 onConfirm, db.l_2 onDismiss, androidx.compose.ui.Modifier.Companion modifier, LoginViewModel viewModel, int i) {
        this.content = content;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    public final LoginViewModel viewModel;

    public final db.a_2 content;

    public final db.l_2 onBack;

    public final androidx.compose.ui.Modifier.Companion modifier;

    public final db.l_2 onDismiss;

    public final db.l_2 onConfirm;

}
