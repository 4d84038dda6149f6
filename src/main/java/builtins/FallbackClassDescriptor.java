/*
 * Concrete class descriptor that forwards its storage manager, owner and source unchanged to its
 * superclass.
 */
package builtins;

import wb.I_2;

public final class FallbackClassDescriptor extends fc.b_2 {
    public FallbackClassDescriptor(ic.c_2 storageManager, yb.e_2 owner, I_2 source) {
        super(storageManager, owner, source);
    }
}
