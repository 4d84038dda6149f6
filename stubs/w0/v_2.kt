// Renamed-name hand-on (not project code): R8's `w0.v_2` is `LazyGridItemScope`.
package w0

typealias v_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
