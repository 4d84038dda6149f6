package app.forms.progress

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** The space above a task's progress list (written: FormPageComposables.progressHeader builds it). */
class ProgressHeaderViewFactory(val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (8 * context.resources.displayMetrics.density).toInt())
    }
}
