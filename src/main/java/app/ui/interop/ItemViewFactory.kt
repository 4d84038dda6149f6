package app.ui.interop

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.cylerel.app.R

/** Makes the "nothing yet" row of a profile whose timeline is empty ([kind] is the merged factory's case). */
class ItemViewFactory(private val kind: Int) : (Context) -> TextView {
    override fun invoke(context: Context) = TextView(context).apply {
        gravity = Gravity.CENTER
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setText(R.string.user_profile_no_timeline)
    }
}
