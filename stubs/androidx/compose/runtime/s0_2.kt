/** Renamed name androidx.compose.runtime.s0_2: CompositionLocalMap (what `composer.l()` returns). */
package androidx.compose.runtime

typealias s0_2 = CompositionLocalMap
