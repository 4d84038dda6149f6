/*
 * Forwards a Long and a Boolean to target and returns Unit.
 */
package app.group.ui;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function2;

public final class LongBoolConsumerAdapter implements Function2 {

    public final Function2 target;

    public LongBoolConsumerAdapter(Function2 target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((Long) first).longValue();
        ((Boolean) second).booleanValue();
        // The unboxing lines above throw on null or mistyped arguments before target is called.
        this.target.invoke((Long) first, (Boolean) second);
        return UnitValue.INSTANCE;
    }
}
