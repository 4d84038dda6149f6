/*
 * Brings the animatable's value to targetElevation. It returns early when the value already
 * matches, and jumps straight to the target when disabled. Otherwise it picks an animation spec
 * from the live interaction, or else from one derived from the current value, and animates with
 * it.
 */
package app.di

internal class ElevationAnimator(
    private val animatable: n0.b_2<a2.g_2, n0.n_2>,
    private val targetElevation: Float,
    private val enabled: Boolean,
    private val interaction: s0.i_2?,
) {
    suspend fun animate() {
        // Compared with a2.g_2.a, so an unchanged target leaves the animatable alone.
        if (a2.g_2.a(animatable.e.value.a, targetElevation)) {
            return
        } else if (!enabled) {
            // Disabled means no spec at all; e sets the value at once.
            animatable.e(a2.g_2(targetElevation))
        } else {
            val lastInteraction = when {
                a2.g_2.a(animatable.e.value.a, 0f) -> s0.l_2.b_2(0L)
                a2.g_2.a(animatable.e.value.a, 0f) -> s0.g_2()
                a2.g_2.a(animatable.e.value.a, 0f) -> s0.d_2()
                else -> null
            }
            val target = interaction
            // A live interaction of any listed type maps to M0.K_2.a. Without one, lastInteraction
            // decides: s0.g_2 maps to M0.K_2.c, and the other listed types map to M0.K_2.b.
            val animationSpec = if (target != null) {
                when (target) {
                    is s0.l_2.b_2 -> M0.K_2.a
                    is s0.b_2 -> M0.K_2.a
                    is s0.g_2 -> M0.K_2.a
                    is s0.d_2 -> M0.K_2.a
                    else -> null
                }
            } else {
                if (lastInteraction != null) {
                    when (lastInteraction) {
                        is s0.l_2.b_2 -> M0.K_2.b
                        is s0.b_2 -> M0.K_2.b
                        is s0.g_2 -> M0.K_2.c
                        is s0.d_2 -> M0.K_2.b
                        else -> null
                    }
                } else {
                    null
                }
            }
            // A null spec, from an unmatched type or no interaction, falls back to setting the
            // value directly instead of calling c.
            if (animationSpec != null) {
                animatable.c(a2.g_2(targetElevation), animationSpec)
            } else {
                animatable.e(a2.g_2(targetElevation))
            }
        }
    }
}
