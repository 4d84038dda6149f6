/*
 * Packs several event callbacks into one Function1 class. actionType, fixed at construction, picks
 * which branch runs, and each branch casts target and event to the types it expects, so a
 * mismatched pairing fails with ClassCastException. Type 0 moves focus, 1 opens a system settings
 * screen, 2 forwards a Boolean, 3 passes a map on, and any other value binds a pending event to a
 * timeline item.
 */
package app.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import devicesettings.DeviceSetting
import focus.FocusMover
import maps.MapReceiver
import net.cylerel.app.MainActivity
import net.cylerel.app.pendingevents.PendingEventsTimelineItem
import pendingevents.PendingEvent

class ActionHandler(val target: Any,  val actionType: Int) : Function1<Any, Unit> {
       override fun invoke(event: Any) {
              when(actionType) {
                     0 -> {
                            (target as FocusMover).moveFocus(6)
                     }
                     1 -> {
                            val state = event as DeviceSetting
                            val context = target as Context
                            // Only a MainActivity context starts a settings screen; with any other
                            // context this branch does nothing.
                            val activity: Context? = if (context is MainActivity) context else null
                            if (activity != null) {
                                   val fallback = Intent("android.settings.SETTINGS")
                                   // The DeviceSetting ordinal picks the settings action; for
                                   // example, ordinal 2 opens the NFC screen. An ordinal above 5
                                   // throws NoWhenBranchMatchedException before anything starts.
                                   val intent = when (state.ordinal) {
                                          0 -> Intent("android.settings.BLUETOOTH_SETTINGS")
                                          1 -> Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                                          2 -> Intent("android.settings.NFC_SETTINGS")
                                          3 -> Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                                 .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                                          // Opens this app's own details page, addressed by a
                                          // package: URI built from the activity's package name.
                                          4 -> Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                                 Uri.parse("package:" + activity.packageName)).apply {
                                                 addCategory("android.intent.category.DEFAULT")
                                                 setFlags(268435456)
                                          }
                                          5 -> Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")
                                          else -> throw NoWhenBranchMatchedException()
                                   }
                                   // Fall back to the general settings screen when the specific one cannot be resolved
                                   if (intent.resolveActivity(activity.packageManager) != null) {
                                          activity.startActivity(intent)
                                   } else if (fallback.resolveActivity(activity.packageManager) != null) {
                                          // When neither intent resolves, nothing is started.
                                          activity.startActivity(fallback)
                                   }
                            }
                     }
                     2 -> {
                            // The event is cast to Boolean and forwarded unchanged to the target
                            // function.
                            val enabled = event as Boolean
                            (target as Function1<Boolean, Unit>).invoke(enabled)
                     }
                     3 -> {
                            val values = event as HashMap<*, *>
                            (target as MapReceiver).accept(values)
                     }
                     else -> {
                            val lifecycleEvent = event as PendingEventsTimelineItem
                            val pendingEvent = target as PendingEvent
                            // The timeline item receives the pending event together with its
                            // leading and trailing values.
                            lifecycleEvent.bind(pendingEvent, pendingEvent.leadingValue(), pendingEvent.trailingValue())
                     }
              }

       }
}
