package app.settings;

import androidx.compose.runtime.Composer;

/**
 * Captures all ten settingsContent arguments, so the same call can be repeated with an incoming
 * composer.
 */
public final class SettingsContentLambda implements db.p_2 {
    public final int $$changed;
    public final db.l_2 onAction;
    public final db.a_2 onAutoTranslateToggle;
    public final db.a_2 onBack;
    public final db.a_2 onNfcToggle;
    public final db.a_2 onReset;
    public final db.a_2 onThemeChange;
    public final db.a_2 onVibrateToggle;
    public final db.a_2 onAccount;
    public final androidx.compose.ui.Modifier modifier;
    public final SettingsUiState state;

    public SettingsContentLambda(SettingsUiState settingsUiState, db.l_2 onAction, db.a_2 onBack, db.a_2 onThemeChange, db.a_2 onVibrateToggle, db.a_2 onNfcToggle, db.a_2 onAutoTranslateToggle, db.a_2 onReset, db.a_2 onAccount, androidx.compose.ui.Modifier modifier, int changed) {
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
        // Bit 0 is forced on before the stored flags go to M0.y_2.b; for example, 6 becomes 7 and
        // 7 stays 7.
        int i = M0.y_2.b(this.$$changed | 1);
        ComposableKt.settingsContent(this.state, this.onAction, this.onBack, this.onThemeChange, this.onVibrateToggle, this.onNfcToggle, this.onAutoTranslateToggle, this.onReset, this.onAccount, this.modifier, composer, i);
        return Qa.x_2.a;
    }
}
