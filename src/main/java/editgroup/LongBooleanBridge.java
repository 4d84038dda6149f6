/*
 * Function2 adapter that casts its arguments to Long and Boolean, passes the same boxed values on
 * to callback, discards callback's result and returns Unit.INSTANCE.
 */
package editgroup;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LongBooleanBridge implements Function2 {

    public final Function2 callback;

    public LongBooleanBridge(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Long value = (Long) first;
        // Unboxing throws NullPointerException for a null argument before callback runs.
        value.longValue();
        Boolean privilegeType = (Boolean) second;
        privilegeType.booleanValue();
        callback.invoke(value, privilegeType);
        return Unit.INSTANCE;
    }
}
