package Ra;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Renamed name: kotlin.collections.CollectionsKt (its __CollectionsKt part). {@code q} is listOf(vararg). */
public final class r_2 {
    private r_2() {
    }

    @SafeVarargs
    public static <T> List<T> q(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
