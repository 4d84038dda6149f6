package net.cylerel.app.forms.formpage

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

/** The button at the end of a form page that completes the page ("Complete and continue"). */
class FormPageCompleteViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val button = Button(context)

    init {
        orientation = VERTICAL
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(onComplete: () -> Unit, label: String, enabled: Boolean) {
        button.text = label
        button.isEnabled = enabled
        button.setOnClickListener { onComplete() }
    }
}
