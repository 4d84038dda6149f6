package ixdaro.old;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.cylerel.app.evdato.RecommendedIncidentsDestination;

/**
 * Every kind ends in navigator.c() and returns Unit, so kind does not change which navigator call
 * is made.
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final q5.b_2 actions;

    public NavigationAction(q5.b_2 actions, int kind) {
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        q5.b_2 navigator = this.actions;
        switch (this.kind) {
            case 0: {
                navigator.c();
                return Unit.INSTANCE;
            }
            case 1: {
                RecommendedIncidentsDestination destination = RecommendedIncidentsDestination.INSTANCE;
                navigator.c();
                return Unit.INSTANCE;
            }
            default: {
                navigator.c();
                return Unit.INSTANCE;
            }
        }
    }
}
