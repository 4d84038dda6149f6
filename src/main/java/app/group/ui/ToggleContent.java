package app.group.ui;

import androidx.compose.runtime.j0_2;

import app.compose.internal.ComposableLambdas;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import db.Function2;

import material.IconButton;

public final class ToggleContent implements Function2 {

    public final CreateGroupState state;

    public final Function0<UnitValue> onBack;

    public final j0_2<Boolean> dialogVisible;

    public ToggleContent(CreateGroupState state, Function0<UnitValue> onBack, j0_2<Boolean> dialogVisible) {
        this.state = state;
        this.onBack = onBack;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.h()) {
            composer.L(-364463364);
            CreateGroupState state = this.state;
            boolean stateChanged = composer.y(state);
            Function0<UnitValue> function0 = this.onBack;
            // Bitwise OR rather than ||, so both y and K run on every composition.
            boolean changed = stateChanged | composer.K(function0);
            // The click handler is remembered until the state or the callback changes.
            Object cached = composer.w();
            // A new handler is built when either input changed or when the slot still holds the
            // i_2.a_2.a sentinel.
            if (changed || cached == androidx.compose.runtime.i_2.a_2.a) {
                cached = new VisibilityAction(0, this.dialogVisible, function0, state);
                composer.p(cached);
            }
            Function0 onClick = (Function0) cached;
            composer.F();
            // The button is disabled while the state is loading.
            IconButton.iconButton(onClick, null, !state.isLoading, ComposableLambdas.rememberComposableLambda(1327105840, new IconContent(state), composer), composer, 24576, 10);
        } else {
            composer.D();
        }
        return UnitValue.INSTANCE;
    }
}
