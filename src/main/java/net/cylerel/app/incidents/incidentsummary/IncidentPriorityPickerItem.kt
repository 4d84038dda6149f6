/*
 * Shows a three-way incident priority picker. bind draws the given priority and wires the LOW,
 * MEDIUM and HIGH views. A tap redraws the picker through applyPriority at once and then tells the
 * callback the old and new priority. applyPriority is static and works on any
 * PriorityPickerBinding, and it sets every view it touches in each branch, so the result never
 * depends on what was shown before.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import bindings.PriorityPickerBinding
import callbacks.IncidentPriorityCallback
import net.cylerel.app.core.enums.incident.IncidentPriority

class IncidentPriorityPickerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy { PriorityPickerBinding.inflate(LayoutInflater.from(context), this) }
    private val binding: PriorityPickerBinding by bindingLazy

    /**
     * The priority given here is captured by all three listeners and reported as the old value.
     * After tapping LOW and then HIGH without another bind, the callback receives (bound priority,
     * HIGH) both times.
     */
    fun bind(priority: IncidentPriority, callback: IncidentPriorityCallback?) {
        binding.apply {
            // Inside apply, this is the binding, so the picker is drawn for the bound priority
            // before any tap.
            applyPriority(this, priority)
            priorityMedium.setOnClickListener {
                applyPriority(this, IncidentPriority.MEDIUM)
                // The view is redrawn before the callback runs. A null callback still redraws the
                // view but reports nothing.
                callback?.onPriorityChanged(priority, IncidentPriority.MEDIUM)
            }
            priorityLow.setOnClickListener {
                applyPriority(this, IncidentPriority.LOW)
                callback?.onPriorityChanged(priority, IncidentPriority.LOW)
            }
            priorityHigh.setOnClickListener {
                applyPriority(this, IncidentPriority.HIGH)
                callback?.onPriorityChanged(priority, IncidentPriority.HIGH)
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyPriority(binding: PriorityPickerBinding, priority: IncidentPriority) {
            binding.apply {
                // Only MEDIUM and HIGH have their own branches; LOW and any other IncidentPriority
                // value fall through to else.
                when (priority) {
                    // MEDIUM hides priorityLow and keeps priorityMedium and priorityHigh visible,
                    // with both medium icons shown.
                    IncidentPriority.MEDIUM -> {
                        priorityIconBlue.visibility = GONE
                        priorityIconWhite.visibility = GONE
                        priorityMedium.visibility = VISIBLE
                        priorityMediumIconEmpty.visibility = VISIBLE
                        priorityMediumIconFull.visibility = VISIBLE
                        priorityLow.visibility = GONE
                        priorityIconGray.visibility = GONE
                        priorityHigh.visibility = VISIBLE
                        priorityIconRed.visibility = GONE
                    }

                    // HIGH hides priorityHigh and shows priorityLow with the gray icon, plus the
                    // red icon.
                    IncidentPriority.HIGH -> {
                        priorityIconBlue.visibility = GONE
                        priorityIconWhite.visibility = GONE
                        priorityMedium.visibility = VISIBLE
                        priorityMediumIconEmpty.visibility = GONE
                        priorityMediumIconFull.visibility = GONE
                        priorityLow.visibility = VISIBLE
                        priorityIconGray.visibility = VISIBLE
                        priorityHigh.visibility = GONE
                        priorityIconRed.visibility = VISIBLE
                    }

                    else -> {
                        // The default shows the blue and white icons and hides priorityMedium,
                        // leaving priorityLow and priorityHigh visible.
                        priorityIconBlue.visibility = VISIBLE
                        priorityIconWhite.visibility = VISIBLE
                        priorityMedium.visibility = GONE
                        priorityMediumIconEmpty.visibility = GONE
                        priorityMediumIconFull.visibility = GONE
                        priorityLow.visibility = VISIBLE
                        priorityIconGray.visibility = GONE
                        priorityHigh.visibility = VISIBLE
                        priorityIconRed.visibility = GONE
                    }
                }
            }
        }
    }
}
