/*
 * Composable content whose behaviour depends on mode. Mode 0 treats value as a click action and
 * passes a remembered wrapper of it, with the shared icon content, to Z1_2.a. Any other mode
 * treats value as a string and shows it through J6_2.b. Both branches skip when the flags' low two
 * bits equal 2 and the composer is skipping.
 */
package app.ui.sync;

import androidx.compose.runtime.Composer;

import G0.J6_2;
import G0.Z1_2;
import common.CallbackAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrappedContent implements Function2 {

    public final int mode;
    /**
     * Must be a Function0 in mode 0 and a String otherwise; a wrong type fails with
     * ClassCastException.
     */
    public final Object value;

    public WrappedContent(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer p = (Composer) p0;
        switch (this.mode) {
            case 0:
                if (((((Number) p1).intValue() & 3) == 2) && p.getSkipping()) {
                    p.skipToGroupEnd();
                } else {
                    p.startReplaceGroup(123135753);
                    Function0 function0 = (Function0) this.value;
                    boolean changed = p.changed(function0);
                    Object remembered = p.rememberedValue();
                    // Reuse the remembered click action unless the wrapped action changed.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // The new CallbackAction is stored in the composer so later recompositions
                        // with the same action get this instance back.
                        remembered = new CallbackAction(function0, 1);
                        p.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    p.endReplaceGroup();
                    Z1_2.a(onClick, null, false, ComposableSingletons.iconContent, p, 24576, 14);
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) p1).intValue() & 3) == 2) && p.getSkipping()) {
                    p.skipToGroupEnd();
                } else {
                    J6_2.b((String) this.value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, p, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
