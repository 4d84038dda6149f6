/*
 * Waits for a right-button press, consumes it and reports its position. It then consumes the
 * matching release, so other handlers do not react to the press.
 */
package app.compose.contextmenu

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import common.ContextResolver

suspend fun AwaitPointerEventScope.onRightClickDown(onRightClick: (Offset) -> Unit) {
    val resolve = ContextResolver.awaitRightClickDown(this)
    resolve.consume()
    onRightClick(resolve.position)
    // A cancellation returns null, so there is nothing to consume.
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}
