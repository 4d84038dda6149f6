// Renamed-name hand-ons (not project code): R8's `p1_2` is `State`, `q1_2` `ProvidableCompositionLocal`,
// `c1_2` `MutableState` (used raw), `J_2` `DisposableEffectResult`, `Z0_2` `FloatState` (`g()` its value).
@file:Suppress("ClassName")

package androidx.compose.runtime

typealias p1_2<T> = State<T>
typealias q1_2 = ProvidableCompositionLocal<*>
typealias c1_2 = MutableState<Any?>
typealias J_2 = DisposableEffectResult
typealias Z0_2 = FloatState

fun FloatState.g(): Float = floatValue
