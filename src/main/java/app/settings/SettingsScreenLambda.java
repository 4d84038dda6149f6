/*
 * Captures the arguments of ComposableKt.settingsScreen (three callbacks, a modifier and the
 * SettingsViewModel) and repeats that call with the Composer given as first argument. The second
 * argument is unboxed and otherwise unused.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class SettingsScreenLambda implements db.p_2 {
    public final Function0 onBack;
    public final Function0 onThemeChange;
    public final Function0 onToggle;
    public final androidx.compose.ui.Modifier.Companion scaffoldModifier;
    public final SettingsViewModel viewModel;

    public SettingsScreenLambda(Function0 onBack, Function0 onThemeChange, Function0 onToggle, androidx.compose.ui.Modifier.Companion modifier, SettingsViewModel settingsViewModel, int changed) {
        this.onBack = onBack;
        this.onThemeChange = onThemeChange;
        this.onToggle = onToggle;
        this.scaffoldModifier = modifier;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags handed on come from the constant 1 alone, so they are the same on every call.
        int i = M0.y_2.b(1);
        ComposableKt.settingsScreen(this.onBack, this.onThemeChange, this.onToggle, this.scaffoldModifier, this.viewModel, composer, i);
        return Qa.x_2.a;
    }
}
