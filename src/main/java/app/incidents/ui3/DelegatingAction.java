/*
 * Forwards to a single delegate when invoked. Variants 0 and 1 both treat it as a Function0, run
 * it and return Unit. Any other variant treats it as a ValueSource and returns whatever get()
 * yields, so the result is not always Unit.
 */
package app.incidents.ui3;

import compose.ValueSource;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    // Selects which branch invoke() runs.
    public final int variant;
    public final Object delegate;

    public DelegatingAction(Object obj, int i) {
        this.variant = i;
        this.delegate = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.delegate).invoke();
                return UnitValue.INSTANCE;
            case 1:
                ((Function0) this.delegate).invoke();
                return UnitValue.INSTANCE;
            default:
                return ((ValueSource) this.delegate).get();
        }
    }
}
