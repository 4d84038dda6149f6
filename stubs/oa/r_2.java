package oa;

import kotlin.comparisons.ComparisonsKt;

/** Renamed name: kotlin.comparisons.ComparisonsKt. {@code i(a, b)} is compareValues(a, b). */
public final class r_2 {
    private r_2() {
    }

    public static int i(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
