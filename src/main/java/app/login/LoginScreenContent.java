package app.login;

import androidx.compose.runtime.Composer;

import app.oneshot.OneShot;

/**
 * Stores every argument of one LoginContent call and passes them on each time invoke runs,
 * together with the composer it receives.
 */
public final class LoginScreenContent implements db.p_2 {

    @Override
    public Object invoke(final Object obj, final Object i) {
        // The second argument of invoke is not read. The flags passed on come from the constant 1
        // and the stored changedBits and defaultBits, each run through M0.y_2.b.
        final int updatedFlags = M0.y_2.b(1);
        final int changed = M0.y_2.b(changedBits);
        final int defaults = M0.y_2.b(defaultBits);
        final androidx.compose.ui.Modifier mod = modifier;
        // The argument order must match LoginContent exactly. Many neighbours share a type, such
        // as String, db.l_2 and db.a_2, so a swapped pair still compiles.
        LoginComposablesKt.LoginContent(this.state, this.resources, this.email, this.onEmailChange, this.password,
                this.onPasswordChange, this.errorText, this.onErrorDismiss, this.hint, this.onHintChange, this.onForgotClick,
                this.onRegisterClick, this.onLoginClick, this.onNfcClick, this.onBackClick, this.onHelpClick, this.onPendingEventsClick,
                this.onSettingsClick, this.onLanguageClick, this.onLogoutClick, this.onNavigate, mod, (Composer) obj, updatedFlags, changed, defaults);
        return Qa.x_2.a;
    }

    public LoginScreenContent(NamedItem state, OneShot resources, String email, db.l_2 onEmailChange,
               String password, db.l_2 onPasswordChange,
               String errorText, db.l_2 onErrorDismiss,
               String hint, db.l_2 onHintChange, db.a_2 onForgotClick, db.a_2 onRegisterClick, db.a_2 onLoginClick, db.a_2 onNfcClick,
               db.a_2 onBackClick, db.a_2 onHelpClick, db.a_2 onPendingEventsClick, db.a_2 onSettingsClick, db.a_2 onLanguageClick, db.a_2 onLogoutClick, db.l_2 onNavigate, androidx.compose.ui.Modifier modifier, int i, int changedBits, int defaultBits) {
        this.state = state;
        this.resources = resources;
        this.email = email;
        this.onEmailChange = onEmailChange;
        this.password = password;
        this.onPasswordChange = onPasswordChange;
        this.errorText = errorText;
        this.onErrorDismiss = onErrorDismiss;
        this.hint = hint;
        this.onHintChange = onHintChange;
        this.onForgotClick = onForgotClick;
        this.onRegisterClick = onRegisterClick;
        this.onLoginClick = onLoginClick;
        this.onNfcClick = onNfcClick;
        this.onBackClick = onBackClick;
        this.onHelpClick = onHelpClick;
        this.onPendingEventsClick = onPendingEventsClick;
        this.onSettingsClick = onSettingsClick;
        this.onLanguageClick = onLanguageClick;
        this.onLogoutClick = onLogoutClick;
        this.onNavigate = onNavigate;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public final db.l_2 onErrorDismiss;

    public final db.l_2 onNavigate;

    public final db.a_2 onForgotClick;

    public final String hint;

    public final String email;

    public final int defaultBits;

    public final NamedItem state;

    public final db.a_2 onNfcClick;

    public final db.a_2 onLanguageClick;

    public final String password;

    public final db.l_2 onPasswordChange;

    public final db.a_2 onBackClick;

    public final db.l_2 onHintChange;

    public final db.a_2 onSettingsClick;

    public final db.l_2 onEmailChange;

    public final OneShot resources;

    public final db.a_2 onHelpClick;

    public final String errorText;

    public final db.a_2 onRegisterClick;

    public final db.a_2 onLoginClick;

    public final db.a_2 onPendingEventsClick;

    public final db.a_2 onLogoutClick;

    public final int changedBits;

    public final androidx.compose.ui.Modifier modifier;
}
