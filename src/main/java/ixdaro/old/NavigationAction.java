/*
 * Back-navigation callback: invoking it removes the top screen from the captured navigator and
 * returns Unit.
 */
package ixdaro.old;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.cylerel.app.evdato.RecommendedIncidentsDestination;

/**
 * Every kind ends in navigator.pop() and returns Unit, so kind does not change which navigator call
 * is made.
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final cafe.adriel.voyager.navigator.Navigator actions;

    /**
     * The argument order is navigator then kind, while OldIxdaRoAction takes kind first, so check
     * the order when constructing either class.
     */
    public NavigationAction(cafe.adriel.voyager.navigator.Navigator actions, int kind) {
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        // pop() acts on whichever screen is topmost when invoke runs, not when the action was
        // built.
        cafe.adriel.voyager.navigator.Navigator navigator = this.actions;
        switch (this.kind) {
            case 0: {
                navigator.pop();
                return Unit.INSTANCE;
            }
            case 1: {
                RecommendedIncidentsDestination destination = RecommendedIncidentsDestination.INSTANCE;
                navigator.pop();
                return Unit.INSTANCE;
            }
            default: {
                navigator.pop();
                return Unit.INSTANCE;
            }
        }
    }
}
