/*
 * Function0 wrapper that calls $onAction once per invoke and returns Unit.INSTANCE.
 */
package app.incidents.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final int variant;
    /**
     * This callback runs on every invoke; a null here fails on the first call.
     */
    public final Function0 $onAction;

    public InvokeAction(int variant, Function0 onAction) {
        this.variant = variant;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Each of the five branches, default included, does the same thing, so any variant, such
        // as 3 or -1, behaves identically.
        switch (this.variant) {
            case 0:
                this.$onAction.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$onAction.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$onAction.invoke();
                return Unit.INSTANCE;
            case 3:
                this.$onAction.invoke();
                return Unit.INSTANCE;
            default:
                this.$onAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
