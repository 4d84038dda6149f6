/*
 * Single-argument callback that forwards a Long id to onInvoke and then sets loadingState to
 * false.
 */
package app.forms.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClearStateAction implements Function1 {
    public final Function1 onInvoke;
    public final MutableState loadingState;

    public ClearStateAction(Function1 function1, MutableState mutableState) {
        this.onInvoke = function1;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Long id = (Long) obj;
        // onInvoke runs first, so loadingState is reset only if it returns without throwing; a
        // non-Long argument already fails the cast above.
        this.onInvoke.invoke(id);
        Boolean bool = Boolean.FALSE;
        this.loadingState.setValue(bool);
        return Unit.INSTANCE;
    }
}
