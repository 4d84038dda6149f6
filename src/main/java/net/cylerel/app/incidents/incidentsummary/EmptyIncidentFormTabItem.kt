/*
 * Shows the forms tab's empty state: a title, a subtitle shown only when it has text, and an
 * add-forms button that works only for a form envelope.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import bindings.EmptyFormsBinding

class EmptyIncidentFormTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation into this layout is deferred until bind first touches the binding, and then
     * happens only once.
     */
    private val bindingLazy = lazy { EmptyFormsBinding.inflate(LayoutInflater.from(context), this) }
    private val binding: EmptyFormsBinding by bindingLazy

    fun bind(
        onAttachFormsClick: () -> Unit,
        title: String?,
        subtitle: String?,
        isFormEnvelope: Boolean,
    ) {
        binding.apply {
            addFormsBtn.isEnabled = isFormEnvelope
            addFormsBtn.setOnClickListener {
                // The check repeats the disabled state, so a click that still arrives does nothing
                // unless isFormEnvelope is true.
                if (isFormEnvelope) onAttachFormsClick()
            }

            textEmptyTitle.text = title

            textEmptySubtitle.apply {
                text = subtitle
                // A null, empty or whitespace-only subtitle such as "  " hides the view (GONE)
                // instead of leaving a blank line.
                if (!subtitle.isNullOrBlank()) {
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
        }
    }
}
