// Renamed name (not project code): app/torlavia/TorlaViaTaskLoader's SingletonListFactory is the
// Kotlin standard library's one-element list (java.util.Collections.singletonList).
package app.util

object SingletonListFactory {
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)
}
