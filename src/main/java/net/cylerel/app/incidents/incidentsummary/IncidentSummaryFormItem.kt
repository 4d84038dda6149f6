/*
 * Shows one form linked to an incident as a row view, with its name, a remove button, an edit
 * button that works only for admins, and a line saying who linked it and when. bindForm may be
 * called again on the same view, and each call replaces the click listeners.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import databinding.IncidentSummaryFormItemBinding
import model.IncidentSummaryForm
import net.cylerel.app.R
import utils.localDate
import utils.toNiceLookingDate

class IncidentSummaryFormItem
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  // Inflated on first access, which is the first bindForm call, and attached to this layout.
  private val binding by lazy {
    IncidentSummaryFormItemBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Bind form
   */
  fun bindForm(
    form: IncidentSummaryForm,
    isAdmin: Boolean,
    onRemoveForm: (IncidentSummaryForm) -> Unit,
    onEditForm: (IncidentSummaryForm) -> Unit
  ) {
    with(binding) {

      removeFormButton.setOnClickListener {
        onRemoveForm(form)
      }

      // The view is disabled for non-admins and the listener also checks isAdmin, so onEditForm is
      // not called for them even if the view gets a click.
      editForm.isEnabled = isAdmin
      editForm.setOnClickListener {
        if (isAdmin) onEditForm(form)
      }

      val linkedAt = form.linkedDate
      val linkedDate =
        if (linkedAt != null) linkedAt.localDate.toNiceLookingDate() else ""
      val linkedByName = form.linkedByName ?: ""

      linkedInformation.text = Html.fromHtml(
        context.getString(
          R.string.linked_with_details,
          linkedByName,
          linkedDate
        ),
        Html.FROM_HTML_MODE_LEGACY
      )
      // The text is always set, with empty strings for missing parts, but shown only when both the
      // linker's name and the date exist; a form with a name but no date hides the line.
      linkedInformation.isVisible = form.linkedByName != null && linkedAt != null

      incidentFormName.text = form.name
    }
  }
}
