/*
 * Captures the arguments for TelveLiaScreenKt.TaskSearchScreen and replays the call whenever
 * invoke runs with a Composer as its first argument. The second argument is ignored, and the
 * changed flags come from ComposeUtils.updateChangedFlags(1). Because the modifier field is typed
 * Modifier.Companion, only that companion instance can be stored, never a chained modifier.
 */
package app.telvelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

import net.cylerel.app.core.navigation.NavigationArgs;

import recompose.ComposeUtils;

public final class TaskSearchContent implements Function2 {
    public final NavigationArgs.TaskSearchArgs args;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Modifier.Companion modifier;
    public final IncidentSheetCallbacks state;

    public TaskSearchContent(NavigationArgs.TaskSearchArgs args, Function0 onBack, Function1 onSelect,
            Modifier.Companion modifier, IncidentSheetCallbacks state, int flags) {
        this.args = args;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        TelveLiaScreenKt.TaskSearchScreen(args, onBack, onSelect, modifier, state, composer, ComposeUtils.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
