// Renamed-name hand-on (not project code): R8's `androidx.compose.runtime.e1_2` is SnapshotStateKt.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class e1_2 {
    private e1_2() {}

    /** `mutableStateOf(value)` with the structural equality policy. */
    public static <T> MutableState<T> e(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** `derivedStateOf(calculation)`. */
    public static <T> State<T> c(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** `rememberUpdatedState(value)`. */
    public static <T> State<T> f(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** `snapshotFlow(block)`. */
    public static <T> Flow<T> g(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
