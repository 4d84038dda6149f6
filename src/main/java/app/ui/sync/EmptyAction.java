/*
 * A shared no-operation action; invoking INSTANCE has no effect and just returns Unit.
 */
package app.ui.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
