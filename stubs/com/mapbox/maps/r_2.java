// Renamed name (not Mapbox): com.mapbox.maps.r_2.a is R8's outline of one data-class hashCode step,
// (hash + Long.hashCode(value)) * multiplier (app/posts/data/PollOptionFirestoreModel).
package com.mapbox.maps;

public final class r_2 {
    private r_2() {}

    public static int a(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
