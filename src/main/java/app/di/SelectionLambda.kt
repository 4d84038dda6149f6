/*
 * One Function1 whose behaviour is fixed by kind, with payload and secondary cast to whatever that
 * kind expects. Kind 0 calls G1.y_2.f on p with two joined strings. Kind 1 returns a picked entity
 * to the caller and pops the screen. Any other kind fills a group with attendance items. A kind
 * paired with the wrong argument types fails with ClassCastException.
 */
package app.di

import app.dynamicentity.domain.DynamicEntityDomainModel
import app.navigation.NavigationResultSender
import app.navigator.Navigator
import net.cylerel.app.core.navigation.NavigationArgs
import onsite.attendance.AttendanceHeaderItem
import onsite.attendance.AttendanceViewState
import onsite.attendance.SensorDetailItem
import onsite.attendance.SensorListItem
import onsite.attendance.SensorViewItem
import v0.d
import v0.f

internal class SelectionLambda(
    private val kind: Int,
    private val payload: Any?,
    private val secondary: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            // payload "A" and secondary "B" give "A, B". SelectionButtonRow builds this kind for
            // its start-button description.
            0 -> G1.y_2.f(p as G1.B_2, "${payload as String}, ${secondary as String}")

            1 -> {
                // The result is sent under DYNAMIC_WIDGET_SELECTION before pop is called.
                val dm = p as DynamicEntityDomainModel
                (payload as NavigationResultSender).sendResult(
                    NavigationArgs.PrileLinResult(dm.id),
                    "DYNAMIC_WIDGET_SELECTION",
                )
                (secondary as Navigator).pop()
            }

            else -> {
                val group = p as v0.F_2
                val state = payload as AttendanceViewState
                @Suppress("UNCHECKED_CAST")
                val onAction = secondary as Function1<Any?, Unit>
                // Items go in a fixed order: header, sensor view, sensor list, then detail. Each
                // is wrapped in V0.b_2 with its own numeric key and true.
                group.d(
                    V0.b_2(
                        1355875315,
                        true,
                        AttendanceHeaderItem(state, onAction),
                    ),
                )
                group.d(
                    V0.b_2(
                        1313981482,
                        true,
                        SensorViewItem(state, onAction),
                    ),
                )
                group.d(
                    V0.b_2(
                        2146912043,
                        true,
                        SensorListItem(state, onAction),
                    ),
                )
                // The detail item is added only when no zoneAccountId is set.
                if (state.zoneAccountId == null) {
                    group.d(
                        V0.b_2(
                            2068798030,
                            true,
                            SensorDetailItem(state, onAction),
                        ),
                    )
                }
            }
        }
    }
}
