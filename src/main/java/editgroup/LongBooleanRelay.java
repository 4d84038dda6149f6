/*
 * Forwards a Long and a Boolean unchanged to callback after casting them. It ignores callback's
 * result and returns Unit.INSTANCE.
 */
package editgroup;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LongBooleanRelay implements Function2 {

    public final Function2 callback;

    public LongBooleanRelay(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Long groupId = (Long) first;
        // A wrong type fails at the cast and null fails here, both before callback is called.
        groupId.longValue();
        Boolean saved = (Boolean) second;
        saved.booleanValue();
        callback.invoke(groupId, saved);
        return Unit.INSTANCE;
    }
}
