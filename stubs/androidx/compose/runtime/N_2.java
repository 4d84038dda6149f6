// Renamed-name hand-on (not project code): R8's `N_2.d(composer, block, key)` is
// `LaunchedEffect(key, block)`.
package androidx.compose.runtime;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class N_2 {
    private N_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Composer composer, Object block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object>) block, composer, 0);
    }
}
