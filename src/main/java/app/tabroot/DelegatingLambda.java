/*
 * Wraps another no-argument function and runs it once per call. Kind 0 and every other kind take
 * the same path, so the stored kind does not change the effect, and the result is always the unit
 * value.
 */
package app.tabroot;
import kotlin.jvm.functions.Function0;

public final class DelegatingLambda implements Function0 {
    public final Function0 delegate;
    public final int kind;

    public DelegatingLambda(final int kind, final Function0 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                this.delegate.invoke();
                return core.lazy.UnitValue.INSTANCE;
            }
            default: {
                this.delegate.invoke();
                return core.lazy.UnitValue.INSTANCE;
            }
        }
    }
}
