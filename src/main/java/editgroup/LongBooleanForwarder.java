/*
 * Casts the two arguments to Long and Boolean and forwards those same objects to callback.
 * Whatever callback returns is dropped, and the result is Unit.INSTANCE.
 */
package editgroup;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LongBooleanForwarder implements Function2 {

    public final Function2 callback;

    public LongBooleanForwarder(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Long saved = (Long) first;
        // A null first argument fails here with NullPointerException, so callback never sees it.
        saved.longValue();
        Boolean isSaved = (Boolean) second;
        isSaved.booleanValue();
        callback.invoke(saved, isSaved);
        return Unit.INSTANCE;
    }
}
