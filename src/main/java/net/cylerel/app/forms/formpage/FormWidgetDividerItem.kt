package net.cylerel.app.forms.formpage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import themes.resolveColor

/** The thin line between two widgets of a form page. */
class FormWidgetDividerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    init {
        minimumHeight = (resources.displayMetrics.density).toInt().coerceAtLeast(1)
        setBackgroundColor(resolveColor(context, net.cylerel.app.R.attr.textColorSecondary))
    }

    /** Nothing is bound to a divider. */
    fun unbind() = Unit
}
