package net.cylerel.app.forms.formpage

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import net.cylerel.app.R

/** The note at the top of a form page that fields marked with * must be filled in. */
class FormMandatoryInfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    fun bind() {
        setText(R.string.form_mandatory_info)
    }
}
