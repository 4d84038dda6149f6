package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Renamed name: kotlinx.coroutines.CoroutineScopeKt. {@code a} is CoroutineScope(context). */
public final class C_2 {
    private C_2() {
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
