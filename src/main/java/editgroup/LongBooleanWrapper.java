/*
 * Adapter that casts its pair of arguments to Long and Boolean and passes them as they are to
 * callback, returning Unit.INSTANCE instead of callback's result.
 */
package editgroup;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LongBooleanWrapper implements Function2 {

    public final Function2 callback;

    public LongBooleanWrapper(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Long key = (Long) first;
        key.longValue();
        Boolean stable = (Boolean) second;
        // A null second argument throws NullPointerException here, so callback is skipped.
        stable.booleanValue();
        callback.invoke(key, stable);
        return Unit.INSTANCE;
    }
}
