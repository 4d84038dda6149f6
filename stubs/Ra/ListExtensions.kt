/** Renamed names Ra.L and Ra.Q: kotlin.collections extension functions as R8 left them (Kotlin users). */
@file:JvmName("RaListExtensions")

package Ra

/** drop(1): all but the first element (R8 folded the constant count in). */
fun <T> Iterable<T>.L(): List<T> = drop(1)

/** firstOrNull */
fun <T> List<T>.Q(): T? = firstOrNull()
