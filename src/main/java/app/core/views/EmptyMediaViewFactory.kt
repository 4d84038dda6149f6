package app.core.views

import android.content.Context
import android.view.View
import android.widget.TextView
import net.cylerel.app.R

/** The media tab's row when the period has no photos (written: FormPageComposables.mediaEmptyItem). */
class EmptyMediaViewFactory(val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = TextView(context).apply {
        setText(R.string.task_details_media_empty)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
}
