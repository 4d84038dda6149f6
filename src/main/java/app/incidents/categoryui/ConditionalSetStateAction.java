/*
 * A Function0 that chooses between two outcomes on each invocation. It reads $actions.isPending
 * afresh on every call, not at construction.
 */
package app.incidents.categoryui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConditionalSetStateAction implements Function0 {
    public final DalviRoState $actions;
    public final Function0<Unit> $onDismiss;
    public final MutableState<Boolean> $isVisible$delegate;

    public ConditionalSetStateAction(DalviRoState dalviRoState, Function0<Unit> function0, MutableState<Boolean> mutableState) {
        this.$actions = dalviRoState;
        this.$onDismiss = function0;
        this.$isVisible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // While an action is pending, show the confirmation instead of dismissing
        if (this.$actions.isPending) {
            boolean booleanValue = Boolean.TRUE.booleanValue();
            MutableState<Boolean> mutableState = this.$isVisible$delegate;
            // Writing the MutableState lets Compose readers of it recompose; this action only ever
            // sets the value to true and never clears it.
            mutableState.setValue(Boolean.valueOf(booleanValue));
        } else {
            // In this branch the visibility state is left untouched.
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
