/*
 * Member scope for a class and qualified name whose m() always returns one fixed shared instance.
 */
package builtins;

import tb.B_2;

import wb.K_2;

public final class FallbackMemberScope extends K_2 {
    @Override
    public final cc.i_2 m() {
        return cc.i_2.b_2.b;
    }

    public FallbackMemberScope(B_2 classDescriptor, Sb.c_2 fqName) {
        super(classDescriptor, fqName);
    }
}
