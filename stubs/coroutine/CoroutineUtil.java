package coroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Decompiler-made name for kotlinx.coroutines.CoroutineScopeKt. */
public final class CoroutineUtil {
    private CoroutineUtil() {
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
