package eb;

/** Renamed name: kotlin.jvm.internal.markers.KMappedMarker (a read-only Kotlin collection type's marker). */
public interface a_2 extends kotlin.jvm.internal.markers.KMappedMarker {
}
