/*
 * Composable body that assembles the edit-group screen frame for W_2.c. Unless skipped, it wraps
 * an EditGroupBottomBar and an EditGroupTopBar in V0.c_2.c under fixed keys and takes the shared
 * content lambda from EditGroupComposables. It also reads a container color from the current
 * Colors and passes everything to W_2.c. The close callback and visible flag reach only the bottom
 * bar, the confirm callback reaches only the top bar, and both bars share the same view state.
 */
package editgroup;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.Colors;

public final class EditGroupScaffold implements db.p_2 {

    public final EditGroupViewState uiState;

    public final Function0<Unit> onClose;

    public final MutableState<Boolean> visibleState;

    public final Function0<Unit> onConfirm;

    public EditGroupScaffold(EditGroupViewState uiState, Function0<Unit> onClose, MutableState<Boolean> visibleState, Function0<Unit> onConfirm) {
        this.uiState = uiState;
        this.onClose = onClose;
        this.visibleState = visibleState;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changed).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final V0.b_2 content = EditGroupComposables.contentLambda;
            final MutableState<Boolean> visible = visibleState;
            final EditGroupViewState state = uiState;
            final Function0<Unit> close = onClose;
            final V0.b_2 bottomBar =
                    V0.c_2.c(
                            -1622947825,
                            new EditGroupBottomBar(state, close, visible), composer);
            final Function0<Unit> confirm = onConfirm;
            final V0.b_2 topBar =
                    V0.c_2.c(
                            498467640,
                            new EditGroupTopBar(confirm, state), composer);
            final androidx.compose.ui.Modifier modifier = null;
            // composer.consume reads the Colors supplied through the composition local w0_2.a_5,
            // and v0_2.i turns that object into the container color.
            final long containerColor = v0_2.i((Colors) composer.consume(w0_2.a_5));
            // Content color and flags stay zero, and the dirty value and 34 are passed on
            // unchanged.
            final long contentColor = 0;
            final int flags = 0;
            final int dirty = 1576326;
            W_2.c(
                    content, modifier, bottomBar, topBar,
                    containerColor, contentColor,
                    flags,
                    composer, dirty, 34);
        }
        return Qa.x_2.a;
    }
}
