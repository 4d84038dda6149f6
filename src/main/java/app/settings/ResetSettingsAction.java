/*
 * Callback that clears the showReset flag and then hands K7.e_2.e the captured scope plus a
 * ThemeSelectionEffect built from the captured theme, selected set, theme-change callback and
 * completion callback.
 */
package app.settings;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import net.cylerel.app.core.Theme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ResetSettingsAction implements db.a_2 {
    public final CoroutineScope scope;
    public final MutableState showReset;
    public final Theme theme;
    public final Set selectedSet;
    public final Function1 onThemeChange;
    public final Function0 onDone;

    public ResetSettingsAction(CoroutineScope scope, MutableState showReset, Theme theme, Set set, Function1 onThemeChange, Function0 onDone) {
        this.scope = scope;
        this.showReset = showReset;
        this.theme = theme;
        this.selectedSet = set;
        this.onThemeChange = onThemeChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before the effect is handed off, so it already reads false by the
        // time the effect exists.
        this.showReset.setValue(Boolean.FALSE);
        Function1 onThemeChange = this.onThemeChange;
        Function0 onDone = this.onDone;
        Theme theme = this.theme;
        Set set = this.selectedSet;
        ThemeSelectionEffect effect = new ThemeSelectionEffect(theme, set, onThemeChange, onDone, null);
        // The value returned is Qa.x_2.a whatever the effect later does.
        K7.e_2.e(this.scope, null, null, effect, 3);
        return Qa.x_2.a;
    }
}
