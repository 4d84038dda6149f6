package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import app.feed3.IncidentFeedViewModel;

import work.WorkViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls HomeScreen again with the exact twenty values captured at construction, its two stored
 * flag words and its default mask, so every call draws from the same inputs and HomeScreen
 * reapplies the defaults the first call used. New inputs need a new instance.
 */
public final class HomeScreenLambda implements db.p_2 {
    public final Function2 $bottomBar;
    public final IncidentFeedViewModel $contentViewModel;
    public final LifecycleOwner $lifecycleOwner;
    public final Modifier.Companion $modifier;
    public final Function1 $onBack;
    public final Function0 $onBackPressed;
    public final Function1 $onDismiss;
    public final Function1 $onFilterChanged;
    public final Function1 $onItemClick;
    public final Function0 $onLoadMore;
    public final Function0 $onNavigate;
    public final Function0 $onOpenSettings;
    public final Function0 $onRefresh;
    public final Function0 $onSearchChanged;
    public final Function1 $onSelectItem;
    public final Function1 $onSetContent;
    public final Function1 $onTabSelected;
    public final Function0 $onToggle;
    public final HomeViewModel $viewModel;
    public final WorkViewModel $sessionManager;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The parameter order must match HomeScreen's order one for one. Many slots share a type
     * (db.a_2 or db.l_2), so swapping two still compiles but wires callbacks to the wrong actions.
     * The last three ints are HomeScreen's two flag words and its default mask.
     */
    public HomeScreenLambda(Function0 onOpenSettings, Function1 onTabSelected, Function0 onBackPressed, Function1 onItemClick, Function1 onBack, Function1 onFilterChanged, Function1 onSelectItem, Function0 onSearchChanged, Function0 onLoadMore, Function1 onDismiss, Function0 onNavigate, Function0 onRefresh, Function2 bottomBar, Function1 onSetContent, Function0 onToggle, Modifier.Companion modifier, HomeViewModel viewModel, WorkViewModel sessionManager, IncidentFeedViewModel contentViewModel, LifecycleOwner lifecycleOwner, int changed, int changed1, int defaults) {
        this.$onOpenSettings = onOpenSettings;
        this.$onTabSelected = onTabSelected;
        this.$onBackPressed = onBackPressed;
        this.$onItemClick = onItemClick;
        this.$onBack = onBack;
        this.$onFilterChanged = onFilterChanged;
        this.$onSelectItem = onSelectItem;
        this.$onSearchChanged = onSearchChanged;
        this.$onLoadMore = onLoadMore;
        this.$onDismiss = onDismiss;
        this.$onNavigate = onNavigate;
        this.$onRefresh = onRefresh;
        this.$bottomBar = bottomBar;
        this.$onSetContent = onSetContent;
        this.$onToggle = onToggle;
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$sessionManager = sessionManager;
        this.$contentViewModel = contentViewModel;
        this.$lifecycleOwner = lifecycleOwner;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int changed = M0.y_2.b(this.$$changed | 1);
        int changed1 = M0.y_2.b(this.$$changed1);
        HomeScreenKt.HomeScreen(this.$onOpenSettings, this.$onTabSelected, this.$onBackPressed, this.$onItemClick, this.$onBack, this.$onFilterChanged, this.$onSelectItem, this.$onSearchChanged, this.$onLoadMore, this.$onDismiss, this.$onNavigate, this.$onRefresh, this.$bottomBar, this.$onSetContent, this.$onToggle, this.$modifier, this.$viewModel, this.$sessionManager, this.$contentViewModel, this.$lifecycleOwner, composer, changed, changed1, this.$$default);
        return Qa.x_2.a;
    }
}
