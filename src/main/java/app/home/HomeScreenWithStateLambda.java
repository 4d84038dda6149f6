/*
 * Keeps the seventeen arguments of one HomeScaffold call so that call can be repeated against
 * whatever composer invoke receives. Nothing is recomputed on a repeat: state, theme and callbacks
 * stay as captured, so showing new values needs a new instance. Only the two flag words are
 * adjusted before the call.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import net.cylerel.app.core.Theme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls HomeScaffold again with the captured values and both stored flag words.
 */
public final class HomeScreenWithStateLambda implements db.p_2 {
    public final long $topBar;
    public final HomeViewState $viewModel;
    public final Function1 $items;
    public final com.google.common.collect.q_2 $viewState;
    public final Theme $colorScheme;
    public final Function0 $state;
    public final Function0 $onBack;
    public final Function1 $onNavigate;
    public final V0.b_2 $onTabSelected;
    public final V0.b_2 $onFilterChanged;
    public final V0.b_2 $onSetContent;
    public final LifecycleOwner $lifecycleOwner;
    public final Function0 $onSearchChanged;
    public final Function0 $onToggle;
    public final Function0 $onLoadMore;
    public final Function0 $onBackPressed;
    public final Modifier $modifier;
    /**
     * Flag word from the original call; invoke sets its lowest bit before passing it on.
     */
    public final int $$changed;
    /**
     * Second flag word, passed on without that extra bit.
     */
    public final int $$changed1;

    /**
     * Field names do not follow the types (for example, $viewModel holds a HomeViewState and
     * $onTabSelected a V0.b_2). The position of each argument, not its name, must line up with
     * HomeScaffold.
     */
    public HomeScreenWithStateLambda(long topBar, HomeViewState homeViewState, Function1 items, com.google.common.collect.q_2 viewState, Theme theme, Function0 state, Function0 onBack, Function1 onNavigate, V0.b_2 onTabSelected, V0.b_2 onFilterChanged, V0.b_2 onSetContent, LifecycleOwner lifecycleOwner, Function0 onSearchChanged, Function0 onToggle, Function0 onLoadMore, Function0 onBackPressed, Modifier modifier, int changed, int changed1) {
        this.$topBar = topBar;
        this.$viewModel = homeViewState;
        this.$items = items;
        this.$viewState = viewState;
        this.$colorScheme = theme;
        this.$state = state;
        this.$onBack = onBack;
        this.$onNavigate = onNavigate;
        this.$onTabSelected = onTabSelected;
        this.$onFilterChanged = onFilterChanged;
        this.$onSetContent = onSetContent;
        this.$lifecycleOwner = lifecycleOwner;
        this.$onSearchChanged = onSearchChanged;
        this.$onToggle = onToggle;
        this.$onLoadMore = onLoadMore;
        this.$onBackPressed = onBackPressed;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The flags handed to invoke are unboxed on the next line and then ignored; the stored
        // words are used instead.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // OR with 1 sets bit 0 and keeps the rest, e.g. a stored word of 4 reaches M0.y_2.b as 5.
        int changed = M0.y_2.b(this.$$changed | 1);
        int changed1 = M0.y_2.b(this.$$changed1);
        // Argument order here must follow HomeScaffold's parameters, with the composer and both
        // flag words last.
        HomeScreenKt.HomeScaffold(this.$topBar, this.$viewModel, this.$items, this.$viewState, this.$colorScheme, this.$state, this.$onBack, this.$onNavigate, this.$onTabSelected, this.$onFilterChanged, this.$onSetContent, this.$lifecycleOwner, this.$onSearchChanged, this.$onToggle, this.$onLoadMore, this.$onBackPressed, this.$modifier, composer, changed, changed1);
        return Qa.x_2.a;
    }
}
