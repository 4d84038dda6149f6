/*
 * Holds the incident arguments, cancel callback, modifier and view model from one ZenroVelScreen
 * call so the call can be made again with a new composer. The integer passed to invoke is only
 * checked for null and has no other effect.
 */
package app.zenrovel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import core.lazy.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ZenroVelScreen with the captured arguments when this scope is recomposed.
 */
public final class IncidentScreenContent implements Function2 {
    /**
     * Set once by the constructor and passed unchanged to every replay; no other code in this
     * class changes these fields.
     */
    public final NavigationArgs.IncidentArgs incidentArgs;
    public final Function0 onCommentCancelled;
    public final Modifier.Companion modifier;
    public final ZenroVelViewModel viewModel;

    public IncidentScreenContent(NavigationArgs.IncidentArgs incidentArgs, Function0 function0, Modifier.Companion companion, ZenroVelViewModel zenroVelViewModel, int i10) {
        this.incidentArgs = incidentArgs;
        this.onCommentCancelled = function0;
        this.modifier = companion;
        this.viewModel = zenroVelViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and dereferenced, so a null or non-Integer value
        // throws before the screen is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1 rather than a stored mask, so every replay sends
        // ZenroVelScreen the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NavigationArgs.IncidentArgs incidentArgs = this.incidentArgs;
        Modifier.Companion companion = this.modifier;
        ZenroVelViewModel zenroVelViewModel = this.viewModel;
        ZenroVelScreenKt.ZenroVelScreen(incidentArgs, this.onCommentCancelled, companion, zenroVelViewModel, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
