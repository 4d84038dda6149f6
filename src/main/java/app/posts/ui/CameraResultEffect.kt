/*
 * Handles two posts-screen effects. Kind 0 attaches a lifecycle observer for the posts view model;
 * other kinds pass camera results to a controller and then clear the pending result.
 */
package app.posts.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import net.cylerel.app.core.navigation.NavigationArgs

internal class CameraResultEffect(
    private val kind: Int,
    private val owner: Any,
    private val value: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val observer = PostsLifecycleObserver(value as PostsViewModel, 0)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned object is built from the same owner and the same observer instance
                // that was just added.
                return LifecycleObserverDisposable(0, lifecycleOwner, observer)
            }
            else -> {
                // Camera result effect
                val result = p1 as NavigationArgs.CameraResult?
                result?.results?.forEach { photo ->
                    (owner as CameraController).capture(photo.filePath)
                }
                @Suppress("UNCHECKED_CAST")
                val cameraState = value as MutableState<Any?>
                // The state is cleared even when no photo was captured.
                cameraState.value = null
                return Unit
            }
        }
    }
}
