/*
 * Two-argument relay that checks its inputs are a Long and a Boolean, then hands the same objects
 * to callback and always returns Unit.INSTANCE.
 */
package editgroup;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LongBooleanProxy implements Function2 {

    public final Function2 callback;

    public LongBooleanProxy(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Long key = (Long) first;
        // Unboxing rejects a null key with NullPointerException before forwarding.
        key.longValue();
        Boolean privilege = (Boolean) second;
        privilege.booleanValue();
        callback.invoke(key, privilege);
        return Unit.INSTANCE;
    }
}
