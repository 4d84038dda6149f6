/*
 * Keeps one shared composable that draws the ic_bright_mode icon, tinted by v0_2.g of the current
 * Colors, wrapped once in V0.b_2 under a fixed key. GroupDetailsSection kind 0 hands it to Z1_2.
 */
package app.groups2;

import G0.a2_2;
import G0.v0_2;
import G0.w0_2;

import kotlin.Unit;

import net.cylerel.app.R;
import androidx.compose.material.Colors;
import kotlin.jvm.functions.Function2;

public final class GroupDetailsComposables {

    // --- Static fields ---
    public static final V0.b_2 contentColors;
    public final static class IconContent implements Function2 {
        public static final IconContent INSTANCE = new IconContent();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.Composer iVar = (androidx.compose.runtime.Composer) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && iVar.getSkipping()) {
                iVar.skipToGroupEnd();
            } else {
                a2_2.a(E1.c_2.a(R.drawable.ic_bright_mode, 0, iVar), null, null, v0_2.g((Colors) iVar.consume(w0_2.a_5)), iVar, 48, 4);
            }

            return Unit.INSTANCE;
        }
    }

    static {
        // This is built once at class load around the singleton, so every use shares the same
        // wrapper and key.
        contentColors = new V0.b_2(-56452151, false, IconContent.INSTANCE);


    }
}
