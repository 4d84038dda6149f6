// Renamed-name hand-on (not project code): R8's `v0.e_2` is `LazyItemScope`, `v0.F_2` `LazyListScope`.
package v0

typealias e_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias F_2 = androidx.compose.foundation.lazy.LazyListScope
