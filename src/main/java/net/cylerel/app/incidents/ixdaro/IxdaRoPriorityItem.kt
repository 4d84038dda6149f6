/*
 * A LinearLayout of three toggle buttons for incident priority. selectPriority checks the button
 * for the given priority, widens it to fit its label and narrows the other two, then attaches a
 * listener. Old listeners are cleared first and the new one is added only after check. Because of
 * that order, the programmatic check does not call onPrioritySelected, and only a later user
 * choice does.
 */
package net.cylerel.app.incidents.ixdaro

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import databinding.IncidentCreatePriorityItemBinding
import net.cylerel.app.core.enums.incident.IncidentPriority

class IxdaRoPriorityItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: IncidentCreatePriorityItemBinding by
        lazy { IncidentCreatePriorityItemBinding.inflate(LayoutInflater.from(context), this) }

    fun selectPriority(priority: IncidentPriority, onPrioritySelected: (IncidentPriority) -> Unit) {

        binding.run {

            // Without this, each call would stack another listener, and one tap would report
            // through every earlier callback.
            priorityToggleGroup.clearOnButtonCheckedListeners()

            // The selected button shows the full label and wraps its content, the others stay narrow
            priorityToggleGroup.check(when (priority) {

                IncidentPriority.HIGH -> {

                    highPriorityButton.text = context.getString(2131952031)

                    mediumPriorityButton.text = context.getString(2131952036)

                    lowPriorityButton.text = context.getString(2131952034)

                    highPriorityButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

                    // Converts 30 dp to pixels for the current screen density. At a density of 2.0
                    // that is 60 px, truncated by toInt.
                    mediumPriorityButton.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()

                    lowPriorityButton.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()

                    // The when yields the id to check. The listener below maps the same numbers
                    // back to priorities, so the two places must stay in step.
                    2131361978
                }

                IncidentPriority.MEDIUM -> {

                    highPriorityButton.text = context.getString(2131952032)

                    mediumPriorityButton.text = context.getString(2131952035)

                    lowPriorityButton.text = context.getString(2131952034)

                    highPriorityButton.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()

                    mediumPriorityButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

                    lowPriorityButton.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()

                    2131361980
                }

                else -> {

                    // Any priority other than HIGH or MEDIUM, LOW included, takes this branch.
                    highPriorityButton.text = context.getString(2131952032)

                    mediumPriorityButton.text = context.getString(2131952036)

                    lowPriorityButton.text = context.getString(2131952033)

                    highPriorityButton.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()

                    mediumPriorityButton.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()

                    lowPriorityButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

                    2131361979
                }
            })
            // Toggling also fires an event with isChecked false for the button being unchecked,
            // and that event is ignored here.
            priorityToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    // Any id other than the two listed maps to LOW.
                    val selected: IncidentPriority = when (checkedId) {
                        2131361978 -> IncidentPriority.HIGH
                        2131361980 -> IncidentPriority.MEDIUM
                        else -> IncidentPriority.LOW
                    }
                    // Compares against the priority this call was made with, so choosing the
                    // button that is already selected reports nothing.
                    if (selected != priority) onPrioritySelected(selected)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
