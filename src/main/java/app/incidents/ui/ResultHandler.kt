/*
 * Casts the value by variant and passes it to target: O1.G_2 for variants 0 and 1, String for 2,
 * Boolean for 3. Other variants read a OneShot and, only on true, reset the activity's tab root
 * view model and hand eventsObserver to its events.
 */
package app.incidents.ui

import app.oneshot.OneShot
import app.tabroot.TabRootViewModel
import net.cylerel.app.MainActivity

/**
 * Forwards a value to [target]; [variant] selects the expected value type.
 * The last variant treats [target] as the [MainActivity] reacting to a one-shot event.
 */
internal class ResultHandler(
    val target: Any,
    val variant: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A value of another type throws ClassCastException here and in the other casts.
                val text = value as O1.G_2
                (target as (Any?) -> Any?).invoke(text)
            }
            1 -> {
                val text = value as O1.G_2
                (target as (Any?) -> Any?).invoke(text)
            }
            2 -> {
                val location = value as String
                (target as (Any?) -> Any?).invoke(location)
            }
            3 -> {
                val flag = value as Boolean
                (target as (Any?) -> Any?).invoke(flag)
            }
            else -> {
                val oneShot = value as OneShot<*>
                // A null or false value leaves everything untouched.
                val boolTake = oneShot.take() as Boolean?
                if (boolTake != null && boolTake) {
                    // Here target must be a MainActivity, unlike the function targets above.
                    val mainActivity = target as MainActivity
                    val viewModel: TabRootViewModel = mainActivity.tabRootViewModel
                    // The load job is cancelled and nulled before clear(), the reload job after
                    // it.
                    viewModel.loadJob?.cancel(null)
                    viewModel.loadJob = null
                    mainActivity.tabRootViewModel.clear()
                    val viewModel2: TabRootViewModel = mainActivity.tabRootViewModel
                    viewModel2.reloadJob?.cancel(null)
                    viewModel2.reloadJob = null
                    mainActivity.tabRootViewModel.events.i(mainActivity.eventsObserver)
                }
            }
        }
    }
}
