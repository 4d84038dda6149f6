/*
 * Composable bottom-bar body that EditGroupScaffold builds from the view state, the dismiss
 * callback and the shared visible flag. Unless skipped, it remembers one CloseAction built from
 * those three values. It passes that action as the click handler to Z1_2.a, together with
 * !state.editing and a V0.c_2.c wrapper around ButtonContent(state, 1).
 */
package editgroup;

import G0.Z1_2;

import actions.CloseAction;

import androidx.compose.runtime.MutableState;

import components.ButtonContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditGroupBottomBar implements db.p_2 {

    public final EditGroupViewState uiState;

    public final Function0<Unit> onDismiss;

    public final MutableState<Boolean> visibleState;

    public EditGroupBottomBar(EditGroupViewState uiState, Function0<Unit> onDismiss, MutableState<Boolean> visibleState) {
        this.uiState = uiState;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changed).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-362809248);
            final EditGroupViewState state = uiState;
            final boolean stateChanged = composer.changedInstance(state);
            final Function0<Unit> onClose = onDismiss;
            // The non-short-circuit | makes both changed checks run every time, so the composer
            // records the current state and callback even when the first check already reports a
            // change.
            final boolean invalid = stateChanged | composer.changed(onClose);
            Object rememberedValue = composer.rememberedValue();
            // Recreate the click action only when its inputs change
            if (invalid || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new CloseAction(1, visibleState, onClose, state);
                composer.updateRememberedValue(rememberedValue);
            }
            final Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The third argument is true only while state.editing is false.
            Z1_2.a(
                    onClick, null, !state.editing,
                    V0.c_2.c(484128171, new ButtonContent(state, 1), composer), composer, 24576, 10);
        }
        return Qa.x_2.a;
    }
}
