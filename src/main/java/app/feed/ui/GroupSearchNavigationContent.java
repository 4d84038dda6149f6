/*
 * Two-way navigation content lambda. Kind 0 renders the group search route and any other kind
 * renders the incident reopen screen. Both use the same captured arguments, back action, selection
 * callback, click handler, modifier and owner, but each branch casts the untyped fields to its own
 * screen's types. The Composer arrives as the first invoke argument and the second is unboxed but
 * not otherwise used.
 */
package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.incidents.incidentreopen.IncidentReopenOwner;
import app.incidents.incidentreopen.IncidentReopenScreenKt;
import core.lazy.ItemClickHandler;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import compose.ComposeUtils;
import net.cylerel.app.core.navigation.NavigationArgs;

public final class GroupSearchNavigationContent implements Function2 {

    // selects which destination is rendered
    public final int kind;

    public final Function0 onBack;

    public final Function1 onSelect;

    /**
     * In kind 0 this is cast to Function1, and in the default branch to Function2. It must
     * therefore implement whichever interface the chosen kind expects, or the cast throws
     * ClassCastException.
     */
    public final ItemClickHandler items;

    public final Modifier.Companion modifierState;

    /**
     * Cast to IncidentSheetCallbacks in kind 0 and to IncidentReopenOwner otherwise, so it too
     * must match the kind.
     */
    public final androidx.lifecycle.O_2 owner;

    /**
     * Must be a GroupSearchArgs for kind 0 and an IncidentArgs for any other kind.
     */
    public final NavigationArgs args;

    /**
     * The seventh constructor parameter is not stored. Only i2 is kept, and it becomes kind.
     */
    public GroupSearchNavigationContent(NavigationArgs args, Function0 onBack, Function1 onSelect, ItemClickHandler items, Modifier.Companion modifierState, androidx.lifecycle.O_2 owner, int i, int i2) {
        this.kind = i2;
        this.args = args;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.items = items;
        this.modifierState = modifierState;
        this.owner = owner;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags for the call come from the constant 1, independent of the caller's
                // value.
                int $changed = ComposeUtils.updateChangedFlags(1);
                GroupSearchScreens.GroupSearchRoute((NavigationArgs.GroupSearchArgs) this.args, this.onBack, this.onSelect, (Function1) this.items, this.modifierState, (IncidentSheetCallbacks) this.owner, composer, $changed);
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The reopen branch builds its flags the same way, from the constant 1.
                int $changed2 = ComposeUtils.updateChangedFlags(1);
                IncidentReopenScreenKt.IncidentReopenScreen((NavigationArgs.IncidentArgs) this.args, this.onBack, this.onSelect, (Function2) this.items, this.modifierState, (IncidentReopenOwner) this.owner, composer, $changed2);
                return UnitValue.INSTANCE;
            }
        }
    }
}
