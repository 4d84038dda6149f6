/*
 * Process-wide built-ins singleton. It is created with its own named storage manager and
 * configured through c(true) before it is published in the static field.
 */
package builtins;

public final class FallbackBuiltIns extends qb.i_2 {
    public static final FallbackBuiltIns instance;

    static {
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(new ic.c_2("FallbackBuiltIns"));
        fallbackBuiltIns.c(true);
        instance = fallbackBuiltIns;
    }

    @Override
    public final vb.c_2 o() {
        return vb.c_2.a_2.a;
    }

    public FallbackBuiltIns(ic.c_2 storageManager) {
        super(storageManager);
    }
}
