/*
 * Composable content lambdas selected by kind: kind 0 calls j0_2.c with a remembered wrapper of
 * the target action and ComposableSingletons.confirmButtonLambda, kind 1 calls W_2.c around a
 * WrappedContent, and other kinds pass a MutableState's Boolean to u1_2.a.a. Each branch first
 * checks whether composition can be skipped.
 */
package app.incidents.ui2;

import androidx.compose.runtime.Composer;
import app.ui.sync.WrappedContent;
import G0.M_2;
import G0.W_2;
import G0.j0_2;
import G0.u1_2;
import G0.v0_2;
import G0.w0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.Colors;

public final class ContentLambda implements Function2 {

    public final int kind;

    public final Object target;

    public ContentLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value, Object couh) {
        var composer = (Composer) value;
        switch (kind) {
            case 0:
                // Skips when the low two bits of the flags equal 2 and the composer allows
                // skipping; for example, flags 6 give 6 & 3 = 2 and can skip, while flags 5 give 1
                // and always run the body.
                if ((((Number) couh).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group brackets the remember lookup so its slot keeps a stable
                    // position within this call's composition.
                    composer.startReplaceGroup(398205931);
                    Function0 action = (Function0) target;
                    // The click handler is remembered and only rebuilt when the action changes
                    boolean changed = composer.changed(action);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // ForwardAction kind 0 only calls action.invoke(), so the stored handler
                        // behaves exactly like action.
                        remembered = new ForwardAction(0, action);
                        composer.updateRememberedValue(remembered);
                    }

                    var function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    j0_2.c(function0, null, false, null, null, null, null, ComposableSingletons.confirmButtonLambda, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) couh).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    W_2.c(app.ui.sync.ComposableSingletons.textLambda, null, V0.c_2.c(1895163371, new WrappedContent((Function0) target, 0), composer), null,
                            v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, M_2.a, composer, 390, 42);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) couh).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading the state value during composition makes this branch recompose when
                    // the flag changes; target must be a MutableState holding a Boolean.
                    var bool = (Boolean) ((androidx.compose.runtime.MutableState) target).getValue();
                    u1_2.a.a(bool, null, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
