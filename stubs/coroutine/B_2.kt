/** Renamed name coroutine.B_2: kotlinx.coroutines.CoroutineScope (Kotlin users; Java users name the real one). */
package coroutine

typealias B_2 = kotlinx.coroutines.CoroutineScope
