package Ra;

import kotlin.collections.CollectionsKt;

/** Renamed name: kotlin.collections.CollectionsKt (its __IterablesKt part). {@code x} is collectionSizeOrDefault. */
public final class s_2 {
    private s_2() {
    }

    public static int x(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
