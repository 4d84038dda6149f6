package editgroup;

import G0.Z1_2;

import actions.CloseAction;

import androidx.compose.runtime.j0_2;

import components.ButtonContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditGroupBottomBar implements db.p_2 {

    public final EditGroupViewState uiState;

    public final Function0<Unit> onDismiss;

    public final j0_2<Boolean> visibleState;

    public EditGroupBottomBar(EditGroupViewState uiState, Function0<Unit> onDismiss, j0_2<Boolean> visibleState) {
        this.uiState = uiState;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        // Drawing is skipped only when the low two bits of changed equal 2 and composer.h() is
        // true.
        if ((((Number) changed).intValue() & 0x3) == 0x2 && composer.h()) {
            composer.D();
        } else {
            composer.L(-362809248);
            final EditGroupViewState state = uiState;
            final boolean stateChanged = composer.y(state);
            final Function0<Unit> onClose = onDismiss;
            // The checks are joined with a non-short-circuit OR, so both run and either one can
            // force a rebuild.
            final boolean invalid = stateChanged | composer.K(onClose);
            Object rememberedValue = composer.w();
            // Recreate the click action only when its inputs change
            if (invalid || rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
                // The new action captures visibleState, onClose and state, and only a rebuilt
                // action is stored back.
                rememberedValue = new CloseAction(1, visibleState, onClose, state);
                composer.p(rememberedValue);
            }
            final Function0 onClick = (Function0) rememberedValue;
            composer.F();
            Z1_2.a(
                    onClick, null, !state.editing,
                    V0.c_2.c(484128171, new ButtonContent(state, 1), composer), composer, 24576, 10);
        }
        return Qa.x_2.a;
    }
}
