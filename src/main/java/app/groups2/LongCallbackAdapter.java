/*
 * Turns a call with any Number into a Long call: invoke takes longValue, boxes it and forwards it,
 * so a Double 2.9 arrives as 2.
 */
package app.groups2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongCallbackAdapter implements Function1 {
    public final Function1<Long, Unit> onValueChange;

    public LongCallbackAdapter(Function1<? super Long, Unit> function1) {
        this.onValueChange = (Function1<Long, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        long jLongValue = ((Number) obj).longValue();
        this.onValueChange.invoke(Long.valueOf(jLongValue));
        return Unit.INSTANCE;
    }
}
