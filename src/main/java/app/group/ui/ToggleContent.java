/*
 * Navigation button for the create-group bar. It remembers a VisibilityAction of type 0 as the
 * click handler, shows the IconContent icon, and is enabled only while the state is not loading. A
 * click either sets dialogVisible to true or calls onBack directly, depending on whether the state
 * has changes.
 */
package app.group.ui;

import androidx.compose.runtime.MutableState;

import app.compose.internal.ComposableLambdas;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import db.Function2;

import material.IconButton;
import kotlin.Unit;

public final class ToggleContent implements Function2 {

    public final CreateGroupState state;

    public final Function0<Unit> onBack;

    public final MutableState<Boolean> dialogVisible;

    public ToggleContent(CreateGroupState state, Function0<Unit> onBack, MutableState<Boolean> dialogVisible) {
        this.state = state;
        this.onBack = onBack;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-364463364);
            CreateGroupState state = this.state;
            boolean stateChanged = composer.changedInstance(state);
            Function0<Unit> function0 = this.onBack;
            // The non-short-circuit | makes composer.changed run on every pass, even when the
            // state has already changed. This keeps the sequence of checks the composer sees the
            // same each time.
            boolean changed = stateChanged | composer.changed(function0);
            // The click handler is remembered until the state or the callback changes.
            Object cached = composer.rememberedValue();
            // Empty means nothing is stored yet, as on the first composition.
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new VisibilityAction(0, this.dialogVisible, function0, state);
                composer.updateRememberedValue(cached);
            }
            Function0 onClick = (Function0) cached;
            composer.endReplaceGroup();
            IconButton.iconButton(onClick, null, !state.isLoading, ComposableLambdas.rememberComposableLambda(1327105840, new IconContent(state), composer), composer, 24576, 10);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
