package app.webview;

import core.lazy.UnitValue;

import functions.Function0;

import net.cylerel.app.home.HomeDestination;
import net.cylerel.app.search.SearchDestination;

import navigation.Navigator;

/**
 * Variant 0 goes back one step. Any other variant opens the search destination on the same
 * navigator.
 */
public final class NavigationActionLambda implements Function0 {
    public final int variant;
    public final Navigator $navigator;

    public NavigationActionLambda(Navigator navigator, int i) {
        this.variant = i;
        this.$navigator = navigator;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Navigator navigator = this.$navigator;
        switch (this.variant) {
            case 0:
                navigator.navigateUp();
                return UnitValue.INSTANCE;
            default:
                Object obj = HomeDestination.INSTANCE;
                navigator.navigate(SearchDestination.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }
}
