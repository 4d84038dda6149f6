package app.core.views

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** The space below a task's progress list (written: FormPageComposables.progressFooter builds it). */
class ProgressFooterViewFactory(val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (16 * context.resources.displayMetrics.density).toInt())
    }
}
