package tabactions

import app.cymevan.ActivityMonitorLambda

/**
 * An index callback of a screen, by [kind] (R8 merged them); written with the kind the on-site
 * task list uses: 6, its tab picked (the feed view model's tab index).
 */
class IndexCallbacks(private val target: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (kind) {
            6 -> (target as ActivityMonitorLambda).tabIndex.intValue = index
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
