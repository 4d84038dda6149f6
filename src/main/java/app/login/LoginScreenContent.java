/*
 * Holds every argument of one LoginComposablesKt.LoginContent call so the screen can be composed
 * again when invoked with a Composer. The constructor only stores values. invoke replays them in
 * the same positional order, adding the composer and three flag values derived through M0.y_2.b.
 */
package app.login;

import androidx.compose.runtime.Composer;

import app.oneshot.OneShot;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginScreenContent implements db.p_2 {

    @Override
    public Object invoke(final Object obj, final Object i) {
        // updatedFlags uses the constant 1. changed and defaults are derived from the stored
        // changedBits and defaultBits on each call.
        final int updatedFlags = M0.y_2.b(1);
        final int changed = M0.y_2.b(changedBits);
        final int defaults = M0.y_2.b(defaultBits);
        final androidx.compose.ui.Modifier mod = modifier;
        // Arguments are positional and many share a type, such as the Function0 callbacks from
        // onForgotClick to onLogoutClick. A swap compiles but wires the wrong click, so this order
        // must stay aligned with LoginContent.
        LoginComposablesKt.LoginContent(this.state, this.resources, this.email, this.onEmailChange, this.password,
                this.onPasswordChange, this.errorText, this.onErrorDismiss, this.hint, this.onHintChange, this.onForgotClick,
                this.onRegisterClick, this.onLoginClick, this.onNfcClick, this.onBackClick, this.onHelpClick, this.onPendingEventsClick,
                this.onSettingsClick, this.onLanguageClick, this.onLogoutClick, this.onNavigate, mod, (Composer) obj, updatedFlags, changed, defaults);
        return Qa.x_2.a;
    }

    /**
     * Text values pair with their callbacks: email with onEmailChange, password with
     * onPasswordChange, errorText with onErrorDismiss and hint with onHintChange.
     */
    public LoginScreenContent(NamedItem state, OneShot resources, String email, Function1 onEmailChange,
               String password, Function1 onPasswordChange,
               String errorText, Function1 onErrorDismiss,
               String hint, Function1 onHintChange, Function0 onForgotClick, Function0 onRegisterClick, Function0 onLoginClick, Function0 onNfcClick,
               Function0 onBackClick, Function0 onHelpClick, Function0 onPendingEventsClick, Function0 onSettingsClick, Function0 onLanguageClick, Function0 onLogoutClick, Function1 onNavigate, androidx.compose.ui.Modifier modifier, int i, int changedBits, int defaultBits) {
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

    public final Function1 onErrorDismiss;

    public final Function1 onNavigate;

    public final Function0 onForgotClick;

    public final String hint;

    public final String email;

    /**
     * Raw bits, turned into the defaults flag in invoke.
     */
    public final int defaultBits;

    /**
     * Screen state, passed first to LoginContent.
     */
    public final NamedItem state;

    public final Function0 onNfcClick;

    public final Function0 onLanguageClick;

    public final String password;

    public final Function1 onPasswordChange;

    public final Function0 onBackClick;

    public final Function1 onHintChange;

    public final Function0 onSettingsClick;

    public final Function1 onEmailChange;

    /**
     * Passed second, right after state.
     */
    public final OneShot resources;

    public final Function0 onHelpClick;

    public final String errorText;

    public final Function0 onRegisterClick;

    public final Function0 onLoginClick;

    public final Function0 onPendingEventsClick;

    public final Function0 onLogoutClick;

    /**
     * Raw bits, turned into the changed flag in invoke.
     */
    public final int changedBits;

    /**
     * Passed to LoginContent after onNavigate and before the composer.
     */
    public final androidx.compose.ui.Modifier modifier;
}
