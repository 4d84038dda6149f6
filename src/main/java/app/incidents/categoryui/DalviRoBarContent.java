/*
 * Composable bar content. On each composition it builds a navigation lambda and an actions lambda
 * around the shared DalviRoState, then hands them to W_2.c together with a shared content lambda
 * and the Colors consumed from the composition.
 */
package app.incidents.categoryui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;

import app.incidents.ui2.BarContentLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.material.Colors;

public final class DalviRoBarContent implements Function2 {
    public final DalviRoState state;
    public final Function0<Unit> onDismiss;
    public final MutableState<Boolean> isVisible;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;

    public DalviRoBarContent(DalviRoState state, Function0<Unit> onDismiss, MutableState<Boolean> isVisible, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.isVisible = isVisible;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Work is skipped only when the low two bits of the flags equal 2 and the composer allows
        // skipping. For example, flags 6 (binary 110) give 2, so a skipping composer jumps to the
        // group end.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            V0.b_2 navigationLambda = V0.c_2.c(666995875, new BarContentLambda(1, this.isVisible, this.onDismiss, this.state), composer);
            // onConfirm and onCancel reach only the actions lambda, while isVisible and onDismiss
            // reach only the navigation lambda.
            V0.b_2 actionsLambda = V0.c_2.c(822365338, new AttachmentEntry(this.state, this.onConfirm, this.onCancel), composer);
            V0.b_2 composableLambda = ComposableSingletons.contentLambda;
            W_2.c(composableLambda, null, navigationLambda, actionsLambda, v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, 0, composer, 1576326, 34);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
