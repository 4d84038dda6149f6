/*
 * Deferred computation whose result depends on kind. Kind 0 treats source as BuiltIns and returns
 * the module's packages for the four BuiltInNames package names, in that order. Any other kind
 * casts source to BaseClassDescriptor and wraps it in an InnerScopeWrapper.
 */
package app.builtins;

import java.util.Arrays;

import db.Function0;

import descriptors.AccountItem;

import impl.BaseClassDescriptor;
import impl.InnerScopeWrapper;

public final class ProvidedSupertypes implements Function0 {

    public final int kind;
    public final Object source;

    public ProvidedSupertypes(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        switch (kind) {
            case 0: {
                BuiltIns builtIns = (BuiltIns) source;

                // Each package is fetched from the module again on every invoke, and the array is
                // returned as a fixed-size list.
                return Arrays.asList(new AccountItem[]{
                        builtIns.getModule().getPackage(BuiltInNames.firstPackage),
                        builtIns.getModule().getPackage(BuiltInNames.secondPackage),
                        builtIns.getModule().getPackage(BuiltInNames.thirdPackage),
                        builtIns.getModule().getPackage(BuiltInNames.fourthPackage)
                });
            }
            default:
                return new InnerScopeWrapper((BaseClassDescriptor) source);
        }
    }
}
