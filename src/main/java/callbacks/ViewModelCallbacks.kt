package callbacks

import app.cymevan.ActivityMonitorLambda

/**
 * A view model's action, by [kind] (R8 merged them); written with the kind the on-site task list
 * uses: 5, its open periods' list scrolled back to the top.
 */
class ViewModelCallbacks(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as ActivityMonitorLambda).onScrollToTopOfOpen()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
