/*
 * Composable wrapper that replays a call to OnSiteSummaryRoute with the navigation arguments,
 * content slots, callbacks, modifier and view model captured at construction. Compose invokes it
 * with a Composer and a flags number, and the route receives flags derived from the constant 1
 * through updateChangedFlags instead of the incoming number.
 */
package app.onsite.summary;

import net.cylerel.app.core.navigation.NavigationArgs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composeruntime.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SummaryContentLambda implements Function2 {
    public final NavigationArgs.OnSiteSummaryArgs $args;
    public final Modifier.Companion $arrangement;
    public final OnSiteSummaryViewModel $viewModel;
    public final Function4 $headerContent;
    public final Function4 $itemContent;
    public final Function0 $onBack;
    public final Function0 $onRetry;
    public final Function1 $onSelect;
    public final Function2 $internalTabContent;
    public final Function1 $tabSelect;
    public final Function1 $onClick;

    /**
     * The constructor order differs from the route's: onBack comes second and onRetry ninth, and
     * the companion and view model come last, so new call sites must follow this signature and not
     * the route's.
     */
    public SummaryContentLambda(NavigationArgs.OnSiteSummaryArgs onSiteSummaryArgs, Function0 function0, Function4 pagerContentFunction, Function4 pagerContentFunction2, Function1 function1, Function2 function2, Function1 function12, Function1 function13, Function0 function02, Modifier.Companion companion, OnSiteSummaryViewModel onSiteSummaryViewModel, int changed) {
        this.$args = onSiteSummaryArgs;
        this.$onBack = function0;
        // As in the other summary wrappers, the first Function4 is the item content and the second
        // is the header content, and invoke passes item before header.
        this.$itemContent = pagerContentFunction;
        this.$headerContent = pagerContentFunction2;
        this.$onSelect = function1;
        // This two-argument slot is handed to the route as its internal tab content, between
        // onSelect and tabSelect.
        this.$internalTabContent = function2;
        this.$tabSelect = function12;
        this.$onClick = function13;
        this.$onRetry = function02;
        // Modifier.Companion is the empty modifier, so the route gets no extra layout or drawing
        // modifiers from this wrapper.
        this.$arrangement = companion;
        this.$viewModel = onSiteSummaryViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming flags are converted to an int, which fails on a non-Number, but they do not
        // feed the route's flags.
        int n = ((Number) obj2).intValue();
        int o = ComposeUtils.updateChangedFlags(1);
        OnSiteSummaryScreenKt.OnSiteSummaryRoute(this.$args, this.$onBack, this.$itemContent, this.$headerContent, this.$onSelect, this.$internalTabContent, this.$tabSelect, this.$onClick, this.$onRetry, this.$arrangement, this.$viewModel, composer, o);
        return UnitValue.INSTANCE;
    }
}
