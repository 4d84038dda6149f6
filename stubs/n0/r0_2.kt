package n0

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.animation.core.Transition

/**
 * R8-renamed name (stubs/NAMES.md): the dispose result of a child transition's DisposableEffect in
 * Compose animation-core; disposing takes the child off its parent's transitions again.
 */
class r0_2(private val owner: Transition<*>, private val child: Transition<*>) : DisposableEffectResult {
    override fun dispose() {
        owner.j.remove(child)
    }
}
