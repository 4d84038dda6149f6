/*
 * Draws the work task list inside the home screen. Each recomposition reads the WorkViewState from
 * a MutableState and the current theme from the home view model's session store, then passes them
 * with the captured paging items and callbacks to WorkContent.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.paging.compose.LazyPagingItems;

import net.cylerel.app.core.Theme;

import lg.WorkTaskDomainModel;

import work.WorkScreenKt;
import work.WorkViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeListLambda implements db.p_2 {
    public final LazyPagingItems<WorkTaskDomainModel> $pagedItems;
    public final Function0<Unit> $this_HomeList;
    public final Function1<WorkTaskDomainModel, Unit> $viewState;
    public final HomeViewModel $viewStateOrInitial$inlined;
    public final MutableState $vm;
    public final Function1<String, Unit> $onQueryChanged;
    public final Function0<Unit> $onRetry;

    /**
     * Parameters arrive in a different order than they are passed on to WorkContent, so a new
     * argument must be added to both by position.
     */
    public HomeListLambda(LazyPagingItems pagedItems, HomeViewModel homeViewModel, Function0 thisHomeList, Function1 onQueryChanged, Function0 onRetry, Function1 viewState, MutableState vm) {
        this.$pagedItems = pagedItems;
        this.$viewStateOrInitial$inlined = homeViewModel;
        this.$this_HomeList = thisHomeList;
        this.$onQueryChanged = onQueryChanged;
        this.$onRetry = onRetry;
        this.$viewState = viewState;
        this.$vm = vm;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips only for low flag bits of 2 with a skipping composer; any other case redraws the
        // list.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            WorkViewState workViewState = (WorkViewState) this.$vm.getValue();
            Theme theme = this.$viewStateOrInitial$inlined.sessionStore.getTheme();
            Function0<Unit> onRetry = this.$onRetry;
            Function1<String, Unit> onQueryChanged = this.$onQueryChanged;
            // The query callback fills two consecutive slots of WorkContent, so both receive the
            // same function.
            WorkScreenKt.WorkContent(this.$pagedItems, workViewState, theme, this.$this_HomeList, onQueryChanged, onQueryChanged, onRetry, this.$viewState, null, composer, 8);
        }
        return Qa.x_2.a;
    }
}
