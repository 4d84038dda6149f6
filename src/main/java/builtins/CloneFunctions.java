/*
 * Supplies a single generated member named clone for the owning class. It creates a
 * declaration-kind function descriptor owned by that class, initializes it with values from the
 * owner and a helper, marks it OPEN, and returns it as a one-element list.
 */
package builtins;

import Ra.z_2;

import java.util.List;

import tb.U_2;

import wb.S_2;

public final class CloneFunctions extends cc.f_2 {

    /**
     * Built once and shared by every clone member this class generates.
     */
    public static final Sb.f_2 cloneName = Sb.f_2.n("clone");

    @Override
    public final List<tb.u_2> h() {
        wb.d_2 ownerDescriptor = this.b;
        S_2 clone = S_2.U0(
                ownerDescriptor, cloneName, tb.b_2.a_2.DECLARATION, U_2.u
        );
        clone.W0(null, ownerDescriptor.I0(), z_2.a, z_2.a, z_2.a, Zb.b_2.e(ownerDescriptor).e(), tb.z_2.OPEN, tb.q_2.c);
        return C5.b_2.i(clone);
    }

    public CloneFunctions(ic.c_2 storageManager, wb.d_2 containingClass) {
        super(storageManager, containingClass);
    }
}
