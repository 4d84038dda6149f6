/*
 * Wraps a navigator as a no-argument action: variant 0 pops the current screen, and any other
 * variant pushes the search destination on top of the stack.
 */
package app.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import net.cylerel.app.home.HomeDestination;
import net.cylerel.app.search.SearchDestination;

import cafe.adriel.voyager.navigator.Navigator;

public final class NavigationActionLambda implements Function0<Unit> {
    public final int variant;
    public final Navigator $navigator;

    public NavigationActionLambda(Navigator navigator, int i) {
        this.variant = i;
        this.$navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Navigator navigator = this.$navigator;
        switch (this.variant) {
            case 0:
                // Pops exactly one screen; what happens on an empty stack is left to the
                // navigator.
                navigator.pop();
                return Unit.INSTANCE;
            default:
                Object obj = HomeDestination.INSTANCE;
                navigator.push(SearchDestination.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
