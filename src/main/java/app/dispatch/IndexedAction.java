/*
 * Zero-argument function that runs a wrapped action and returns a result chosen by index.
 */
package app.dispatch;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import kotlin.Unit;

public final class IndexedAction implements Function0 {
    public final int index;
    public final Function0 action;

    public IndexedAction(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Unit is the default result, kept for every index except 1.
        Unit unit = Unit.INSTANCE;
        Object objInvoke = unit;
        switch (this.index) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                // Only index 1 returns Boolean true instead of Unit. The action runs first, so an
                // exception from it means nothing is returned.
                objInvoke = true;
                break;
            case 2:
                // Index 2 writes a debug log line before running the action.
                Timber.Forest.d("Go to next", new Object[0]);
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            // Indexes 0 and 3 and any other index behave alike: they run the action and return
            // Unit.
            default:
                this.action.invoke();
                break;
        }
        return objInvoke;
    }
}
