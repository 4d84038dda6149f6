/*
 * Two-argument function that captures the arguments of MonitorSearchScreen.MonitorSearchRoute.
 * These are the navigation args, back, search and open callbacks, a Modifier.Companion and a
 * TaskDetailViewModel. When called with a Composer, it passes them on and returns Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Function2;
import helpers.ComposeUtils;
import net.cylerel.app.core.navigation.NavigationArgs;

public final class SearchScreenBinding implements Function2 {
    public final NavigationArgs.MonitorSearchArgs args;
    public final Function0 onBack;
    public final Modifier.Companion scope;
    public final Function1 onSearch;
    public final Function1 onOpen;
    public final TaskDetailViewModel viewModel;

    /**
     * The changed argument is not stored. Only the six route inputs are kept.
     */
    public SearchScreenBinding(NavigationArgs.MonitorSearchArgs args, Function0 onBack, Function1 onSearch, Function1 onOpen, Modifier.Companion scope, TaskDetailViewModel viewModel, int changed) {
        this.args = args;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onOpen = onOpen;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags are always updateChangedFlags(1), whatever integer invoke receives. That
        // integer is only cast and checked for null.
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        NavigationArgs.MonitorSearchArgs args = this.args;
        Modifier.Companion scope = this.scope;
        TaskDetailViewModel viewModel = this.viewModel;
        // The arguments go in the route's order. The composer and flags come last.
        MonitorSearchScreen.MonitorSearchRoute(args, this.onBack, this.onSearch, this.onOpen, scope, viewModel, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
