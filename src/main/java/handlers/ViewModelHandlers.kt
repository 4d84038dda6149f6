package handlers

import app.cymevan.ActivityMonitorLambda

/**
 * A view model's action, by [kind] (R8 merged them); written with the kind the on-site task list
 * uses: 3, its ended periods' list scrolled back to the top.
 */
class ViewModelHandlers(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (target as ActivityMonitorLambda).onScrollToTopOfClosed()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
