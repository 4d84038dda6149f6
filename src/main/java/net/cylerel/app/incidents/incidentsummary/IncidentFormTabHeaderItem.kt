/*
 * Shows the forms tab header: a subtitle with the number of attached forms and an add button that
 * calls back only when the tab is a form envelope.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import bindings.FormTabHeaderBinding
import net.cylerel.app.R

class IncidentFormTabHeaderItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy { FormTabHeaderBinding.inflate(LayoutInflater.from(context), this) }
    private val binding: FormTabHeaderBinding by bindingLazy

    fun bind(
        attachedCount: Int,
        onAttachFormsClick: () -> Unit,
        isFormEnvelope: Boolean,
    ) {
        binding.apply {
            // The button is disabled, and its listener also checks the flag, so a non-envelope tab
            // never calls onAttachFormsClick.
            addBtn.isEnabled = isFormEnvelope
            addBtn.setOnClickListener {
                if (isFormEnvelope) onAttachFormsClick()
            }

            // The count is converted to a string before it is placed into the FORMS_ATTACHED_INFO
            // resource, so 3 is passed as "3".
            val title = binding.root.context.getString(R.string.FORMS_ATTACHED_INFO, attachedCount.toString())
            binding.attachedFormsSubtitle.text = title
        }
    }
}
