/*
 * Two click-style actions selected by kind, using three untyped slots. Kind 0 passes the
 * recomposer's selected ids to a list callback and then disposes an optional handle. Any other
 * kind checks whether a create-group state is blocked and either raises a flag or runs a fallback
 * action.
 */
package app.feed.ui;

import androidx.compose.runtime.MutableState;
import app.group.ui.CreateGroupState;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import platform.DisposableHandle;

import java.util.List;

public final class ListOrFlagAction implements Function0 {

    public final int kind;
    public final Object callback;
    public final Object state;
    public final Object flag;

    public ListOrFlagAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.callback = obj;
        this.state = obj2;
        this.flag = obj3;
    }

    @Override // db.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The list is passed to the callback as it is, so the callback sees exactly what
                // selectedIds held at the time of the call.
                List list = ((IncidentSheetRecomposer) this.state).selectedIds;
                ((Function1) this.callback).invoke(list);
                // Disposal happens after the callback. A null handle skips disposal and leaves the
                // callback's effect in place.
                DisposableHandle disposableHandle = (DisposableHandle) this.flag;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                return UnitValue.INSTANCE;
            default:
                // Here callback holds the CreateGroupState and state holds the fallback Function0,
                // the reverse of the roles in kind 0. When the state is blocked, only the flag is
                // set to true.
                if (((CreateGroupState) this.callback).isBlocked) {
                    ((MutableState) this.flag).setValue(Boolean.TRUE);
                } else {
                    ((Function0) this.state).invoke();
                }
                return UnitValue.INSTANCE;
        }
    }
}
