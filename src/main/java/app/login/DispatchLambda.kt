/*
 * Dispatches value by kind. Kind 0 passes value as a String to target, kind 1 calls d on value
 * with target, and any other kind has target navigate to a CameraDestination whose mode is
 * min(abs(10 - value), 10), so 3 gives 7 and 25 gives 10. A type that does not match kind throws
 * ClassCastException.
 */
package app.login

import navigation.Navigator
import net.cylerel.app.camera.CameraDestination
import w1.e0_2
import kotlin.math.abs
import kotlin.math.min

class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (target as (String) -> Unit)(value as String)
            }

            1 -> {
                (value as e0_2.a_2).d(target as e0_2, 0, 0, 0.0f)
            }

            else -> {
                (target as Navigator).navigate(
                    CameraDestination(
                        mode = min(
                            abs(
                                10 - value as Int
                            ),
                            10
                        ),
                        scanMode = 12
                    )
                )
            }
        }
    }
}
