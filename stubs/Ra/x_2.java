package Ra;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Renamed name: kotlin.collections.CollectionsKt (its ___CollectionsKt part). Each member hands on
 * to the stdlib function named beside it.
 */
public final class x_2 {
    private x_2() {
    }

    /** firstOrNull */
    public static <T> T Q(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull (index first, as R8 left it) */
    public static <T> T R(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** maxWithOrNull */
    public static <T> T a0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.maxWithOrNull(items, comparator);
    }

    /** plus */
    public static <T> List<T> g0(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** take (count first, as R8 left it) */
    public static <T> List<T> p0(int count, Iterable<? extends T> items) {
        return CollectionsKt.take(items, count);
    }

    /** toList */
    public static <T> List<T> v0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** toMutableList of a collection, which is an ArrayList */
    public static <T> ArrayList<T> x0(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
