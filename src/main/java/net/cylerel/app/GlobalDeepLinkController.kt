/*
 * Publishes each dispatched DeepLink through one shared StateFlow that starts at None; dispatching
 * a link equal to the current one emits nothing.
 */
package net.cylerel.app

import kotlinx.coroutines.flow.MutableStateFlow

data object GlobalDeepLinkController {

    val deepLinkFlow = MutableStateFlow<DeepLink>(DeepLink.None)

    fun dispatch(
        deepLink: DeepLink,
    ) {
        deepLinkFlow.value = deepLink
    }
}
