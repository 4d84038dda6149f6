/*
 * Captures every argument of ComposableKt.settingsContent, namely the UI state, the onAction
 * handler, seven Function0 callbacks and the modifier, so that invoking it repeats that call with
 * the Composer given as first argument. The second argument is unboxed and then ignored.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsContentLambda implements db.p_2 {
    public final int $$changed;
    public final Function1 onAction;
    public final Function0 onAutoTranslateToggle;
    public final Function0 onBack;
    public final Function0 onNfcToggle;
    public final Function0 onReset;
    public final Function0 onThemeChange;
    public final Function0 onVibrateToggle;
    public final Function0 onAccount;
    public final androidx.compose.ui.Modifier modifier;
    public final SettingsUiState state;

    public SettingsContentLambda(SettingsUiState settingsUiState, Function1 onAction, Function0 onBack, Function0 onThemeChange, Function0 onVibrateToggle, Function0 onNfcToggle, Function0 onAutoTranslateToggle, Function0 onReset, Function0 onAccount, androidx.compose.ui.Modifier modifier, int changed) {
        this.state = settingsUiState;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onThemeChange = onThemeChange;
        this.onVibrateToggle = onVibrateToggle;
        this.onNfcToggle = onNfcToggle;
        this.onAutoTranslateToggle = onAutoTranslateToggle;
        this.onReset = onReset;
        this.onAccount = onAccount;
        this.modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get their lowest bit forced on before M0.y_2.b receives them, so 0
        // becomes 1 and 6 becomes 7 while 5 stays 5. A non-Number second argument has already
        // thrown ClassCastException at the unboxing above.
        int i = M0.y_2.b(this.$$changed | 1);
        ComposableKt.settingsContent(this.state, this.onAction, this.onBack, this.onThemeChange, this.onVibrateToggle, this.onNfcToggle, this.onAutoTranslateToggle, this.onReset, this.onAccount, this.modifier, composer, i);
        return Qa.x_2.a;
    }
}
