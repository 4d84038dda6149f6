/*
 * Draws the group outline icon with a tint that depends on the stored state. It uses v0_2.g of the
 * current Colors when state.highlighted is false and ThemeColors.colorOf of them when it is true.
 * Drawing is skipped when the composer allows it.
 */
package app.groups2;

import G0.a2_2;
import G0.v0_2;
import G0.w0_2;

import Qa.x_2;

import app.theme.ThemeColors;

import net.cylerel.app.R;
import androidx.compose.material.Colors;

public final class GroupHeaderIcon implements db.p_2 {
    public final GroupContentEffect state;

    public GroupHeaderIcon(GroupContentEffect state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer iVar = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && iVar.getSkipping()) {
            iVar.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.painter.Painter painter = E1.c_2.a(R.drawable.ic_group_outline, 0, iVar);
            long jColorOf;
            if (!this.state.highlighted) {
                // Each branch has its own replace-group key, so a change to highlighted swaps
                // groups instead of reusing the other branch's slots.
                iVar.startReplaceGroup(-1820528026);
                jColorOf = v0_2.g((Colors) iVar.consume(w0_2.a_5));
                iVar.endReplaceGroup();
            } else {
                iVar.startReplaceGroup(-1820422688);
                jColorOf = ThemeColors.colorOf((Colors) iVar.consume(w0_2.a_5));
                iVar.endReplaceGroup();
            }
            a2_2.a(painter, null, null, jColorOf, iVar, 48, 4);
        }
        return x_2.a;
    }
}
