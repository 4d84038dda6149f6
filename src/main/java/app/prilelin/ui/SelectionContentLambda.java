/*
 * Stores the arguments of one IncidentSearchSourceContract.SelectionContent call, so invoke can
 * repeat that call with the composer it is given.
 */
package app.prilelin.ui;

import recompose.ComposeUtils;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionContentLambda implements db.Function2 {

    public final WidgetSelectionViewState state;

    public final Function1 onSelect;

    public final Function0 onDismiss;

    public final Function1 onItemClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Changed flags from the original call; invoke ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public final int flags;

    public SelectionContentLambda(
            WidgetSelectionViewState state,
            Function1 onSelect,
            Function0 onDismiss,
            Function1 onItemClick,
            androidx.compose.ui.Modifier modifier,
            int flags) {

        super();

        this.state = state;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        // The incoming int is read and then replaced. With flags 6, updateChangedFlags receives 7,
        // and its result becomes the changed word passed to SelectionContent.
        int it = (Integer) p2;
        it = ComposeUtils.updateChangedFlags(flags | 1);
        IncidentSearchSourceContract.SelectionContent(this.state,
                this.onSelect, this.onDismiss, this.onItemClick, this.modifier, $composer, it);
        return UnitValue.INSTANCE;
    }
}
