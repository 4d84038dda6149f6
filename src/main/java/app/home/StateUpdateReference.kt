/*
 * The index picks what this setter callback writes. Index 0 stores an Int tab index into
 * HomeViewModel.flagsState, and any other index stores a String query into
 * TimelineViewModel.queryFlow. The state argument must be the matching view model, or the cast
 * throws.
 */
package app.home

import app.feed.ui2.TimelineViewModel

class StateUpdateReference(
  val state: Any,
  val index: Int
) : (Any?) -> Unit {
  override fun invoke(newIndex: Any?) {
    when (index) {
        0 -> {
            val resolvedIndex = (newIndex as Number).toInt()
            val target = state as HomeViewModel
            val stateFlow = target.flagsState
            while (true) {
                val current = stateFlow.value
                val updated = current.copy(selectedTabIndex = resolvedIndex)
                // The copy is rebuilt from the latest value and retried until compareAndSet
                // succeeds, so a concurrent change to other fields is not overwritten.
                if (stateFlow.compareAndSet(current, updated)) {
                    break
                }
            }
        }
        else -> {
            val incomingQuery = newIndex as String
            val target = state as TimelineViewModel
            val stateFlow = target.queryFlow
            while (true) {
                val current = stateFlow.value
                val updated = incomingQuery
                if (stateFlow.compareAndSet(current, updated)) {
                    break
                }
            }
        }
    }
  }
}
