/*
 * Function0 that calls onSelect with 0 when index is 0 and with 1 for any other index, then
 * returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectIndexAction implements Function0 {

    public final int index;
    public final Function1 onSelect;

    public SelectIndexAction(int i, Function1 function1) {
        this.index = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // Only 0 is special: index 1, 2 or -1 all send 1.
        switch (this.index) {
            case 0:
                obj = 0;
                this.onSelect.invoke((Integer) obj);
                return Unit.INSTANCE;
            default:
                obj = 1;
                this.onSelect.invoke((Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
