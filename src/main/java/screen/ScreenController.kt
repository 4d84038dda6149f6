package screen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Counts the full-screen task screens (post details, edit post ...) open over the tabs, so the tab
 * shell can tell whether one is showing.
 */
class ScreenController {
    private val open = MutableStateFlow(0)

    val openScreens: StateFlow<Int> = open.asStateFlow()

    fun onScreenOpened() {
        open.value = open.value + 1
    }

    fun onScreenClosed() {
        open.value = (open.value - 1).coerceAtLeast(0)
    }
}
