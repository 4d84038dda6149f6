package net.cylerel.app

import kotlinx.coroutines.flow.StateFlow

/**
 * Shared by the three tabs of the tab shell. [state] is the deep link the tabs are asked to open
 * (GlobalDeepLinkController's flow; DeepLink.None when there is none).
 */
class TabsModel {

    companion object {
        val state: StateFlow<DeepLink>
            get() = GlobalDeepLinkController.deepLinkFlow
    }
}
