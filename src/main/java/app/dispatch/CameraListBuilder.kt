/*
 * A callback whose kind picks its job: kind 0 passes the MonitorKind it receives to target and
 * then sets owner's Boolean state to false, while any other kind appends one CameraMediaItem per
 * entry of target's items to the list it receives, each wired to owner's editor navigation and
 * media removal.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import app.camera.ui.CameraMediaItem
import app.camera.ui.CameraMediaList
import monitor.MonitorKind
import net.cylerel.app.camera.CameraFragment

internal class CameraListBuilder(
    private val kind: Int,
    private val target: Any,
    private val owner: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val selected = p1 as MonitorKind?
                val self = target as (MonitorKind?) -> Unit
                self(selected)
                // The state is set only after self returns, so an exception from the forwarded
                // callback leaves it unchanged.
                val mounted = owner as MutableState<Boolean>
                mounted.value = false
            }
            else -> {
                val list = p1 as MutableList<CameraMediaItem>
                val self = target as CameraMediaList
                for (item in self.items) {
                    val fragment = owner as CameraFragment
                    list.add(CameraMediaItem(item, fragment::navigateToEditor, fragment.viewModel::removeMedia))
                }
            }
        }
    }
}
