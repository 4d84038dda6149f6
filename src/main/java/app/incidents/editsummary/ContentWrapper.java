/*
 * Holds the arguments of an edit-summary screen call. When invoked with a composer, it calls
 * EditIncidentSummaryScreen again with the same args, back and save callbacks, content, alignment
 * modifier and view state.
 */
package app.incidents.editsummary;

import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements db.p_2 {
    public final NavigationArgs.IncidentArgs $args;
    public final androidx.compose.ui.Modifier.Companion $contentAlignment;
    public final Function2 $content;
    public final Function0 $onNavigateBack;
    public final Function1 $onSave;
    public final EditSummaryScreenState $viewState;

    public ContentWrapper(NavigationArgs.IncidentArgs incidentArgs, Function0 onNavigateBack, Function1 onSave, Function2 content, androidx.compose.ui.Modifier.Companion contentAlignment, EditSummaryScreenState viewState, int changed) {
        this.$args = incidentArgs;
        this.$onNavigateBack = onNavigateBack;
        this.$onSave = onSave;
        this.$content = content;
        this.$contentAlignment = contentAlignment;
        this.$viewState = viewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer, which throws ClassCastException if it is
        // not one; the flag word passed on is computed from the constant 1 on every invoke,
        // whatever that argument held.
        int changedFlags = M0.y_2.b(1);
        NavigationArgs.IncidentArgs incidentArgs = this.$args;
        androidx.compose.ui.Modifier.Companion contentAlignment = this.$contentAlignment;
        EditSummaryScreenState viewState = this.$viewState;
        // The composer taken from the first argument is passed through, so the call runs inside
        // the caller's composition.
        EditIncidentSummaryScreenKt.EditIncidentSummaryScreen(incidentArgs, this.$onNavigateBack, this.$onSave, this.$content, contentAlignment, viewState, composer, changedFlags);
        return Qa.x_2.a;
    }
}
