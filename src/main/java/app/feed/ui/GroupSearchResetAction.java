/*
 * Small multi-purpose action chosen by kind. Kinds 0 and the default each turn a navigation-args
 * receiver into the value returned by wrapArgs. Kind 1 clears three text fields on an item-details
 * holder and then swaps in a reset copy of its item state.
 */
package app.feed.ui;

import navigation.NavigationArgsKt;
import androidx.compose.runtime.MutableState;
import app.login.ItemDetails;
import app.login.NamedItem;
import core.lazy.UnitValue;
import db.Function0;
import net.cylerel.app.core.navigation.NavigationArgs;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GroupSearchResetAction implements Function0 {

    public final int kind;
    public final Object target;

    public GroupSearchResetAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // db.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects target to be GroupSearchArgs. It returns the result of wrapArgs
                // instead of the unit value.
                NavigationArgs.GroupSearchArgs receiver = (NavigationArgs.GroupSearchArgs) this.target;
                return NavigationArgsKt.wrapArgs(receiver);
            case 1:
                // Kind 1 expects target to be ItemDetails. Each of the three text states is set to
                // the empty string before the item state is replaced.
                ItemDetails details = (ItemDetails) this.target;
                ((MutableState) details.searchText).setValue("");
                ((MutableState) details.filterText).setValue("");
                ((MutableState) details.tagText).setValue("");
                // retry until the reset copy replaces the current item state
                MutableStateFlow flow;
                // The value is read inside the loop condition, and compareAndSet succeeds only if
                // the flow still holds that same read. The copy is therefore always built from the
                // latest value and cannot overwrite a newer write.
                Object value;
                do {
                    flow = details.itemState;
                } while (!flow.compareAndSet(value = flow.getValue(), NamedItem.copy$default((NamedItem) value, false, null, null, 0, false, null, null, null, null, null, false, 2687)));
                return UnitValue.INSTANCE;
            default:
                // Any kind other than 0 or 1 expects DalviRoArgs. A wrong target type throws
                // ClassCastException at this cast.
                NavigationArgs.DalviRoArgs receiver2 = (NavigationArgs.DalviRoArgs) this.target;
                return NavigationArgsKt.wrapArgs(receiver2);
        }
    }
}
