package app.telvelia.ui;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;

public final class DismissingCallback implements Function1 {
    public final Function1 onDismiss;
    public final MutableState visibleState;

    public DismissingCallback(Function1 onDismiss, MutableState visibleState) {
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    /**
     * The chosen filter reaches onDismiss before visibleState is set false, so onDismiss
     * still sees the old flag.
     */
    @Override
    public final Object invoke(Object obj) {
        DateFilter dateFilter = (DateFilter) obj;
        onDismiss.invoke(dateFilter);
        visibleState.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
