package tabroot

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The tab root's state that its screens share: whether its drawer (the NFC scan sheet the task
 * list's scan button opens) is open.
 */
class TabRootViewModel : ViewModel() {

    private val drawer = MutableStateFlow(false)

    val drawerOpen: StateFlow<Boolean> = drawer.asStateFlow()

    fun openDrawer() {
        drawer.value = true
    }

    fun closeDrawer() {
        drawer.value = false
    }
}
