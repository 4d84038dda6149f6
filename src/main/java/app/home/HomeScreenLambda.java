package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import app.feed3.IncidentFeedViewModel;

import work.WorkViewModel;

/**
 * Calls HomeScreen again with the exact twenty values captured at construction, so every call
 * draws from the same inputs. New inputs need a new instance.
 */
public final class HomeScreenLambda implements db.p_2 {
    public final db.p_2 $bottomBar;
    public final IncidentFeedViewModel $contentViewModel;
    public final LifecycleOwner $lifecycleOwner;
    public final Modifier.Companion $modifier;
    public final db.l_2 $onBack;
    public final db.a_2 $onBackPressed;
    public final db.l_2 $onDismiss;
    public final db.l_2 $onFilterChanged;
    public final db.l_2 $onItemClick;
    public final db.a_2 $onLoadMore;
    public final db.a_2 $onNavigate;
    public final db.a_2 $onOpenSettings;
    public final db.a_2 $onRefresh;
    public final db.a_2 $onSearchChanged;
    public final db.l_2 $onSelectItem;
    public final db.l_2 $onSetContent;
    public final db.l_2 $onTabSelected;
    public final db.a_2 $onToggle;
    public final HomeViewModel $viewModel;
    public final WorkViewModel $sessionManager;

    /**
     * The parameter order must match HomeScreen's order one for one. Many slots share a type
     * (db.a_2 or db.l_2), so swapping two still compiles but wires callbacks to the wrong actions.
     * The last int is not stored.
     */
    public HomeScreenLambda(db.a_2 onOpenSettings, db.l_2 onTabSelected, db.a_2 onBackPressed, db.l_2 onItemClick, db.l_2 onBack, db.l_2 onFilterChanged, db.l_2 onSelectItem, db.a_2 onSearchChanged, db.a_2 onLoadMore, db.l_2 onDismiss, db.a_2 onNavigate, db.a_2 onRefresh, db.p_2 bottomBar, db.l_2 onSetContent, db.a_2 onToggle, Modifier.Companion modifier, HomeViewModel viewModel, WorkViewModel sessionManager, IncidentFeedViewModel contentViewModel, LifecycleOwner lifecycleOwner, int i) {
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
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int changed = M0.y_2.b(1);
        HomeScreenKt.HomeScreen(this.$onOpenSettings, this.$onTabSelected, this.$onBackPressed, this.$onItemClick, this.$onBack, this.$onFilterChanged, this.$onSelectItem, this.$onSearchChanged, this.$onLoadMore, this.$onDismiss, this.$onNavigate, this.$onRefresh, this.$bottomBar, this.$onSetContent, this.$onToggle, this.$modifier, this.$viewModel, this.$sessionManager, this.$contentViewModel, this.$lifecycleOwner, composer, changed);
        return Qa.x_2.a;
    }
}
