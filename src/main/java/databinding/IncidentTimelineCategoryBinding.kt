package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of a timeline entry's category (IncidentTimelineCategoryItemView; its layout is not in
 * the code, so they are made here): the category's icon, then its name, added to [root].
 */
class IncidentTimelineCategoryBinding private constructor(
    val root: ViewGroup,
    val iconImageView: ImageView,
    val titleTextView: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): IncidentTimelineCategoryBinding {
            val context = inflater.context
            val size = (20 * context.resources.displayMetrics.density).toInt()
            val icon = ImageView(context)
            val title = TextView(context).apply { setPadding(size / 2, 0, 0, 0) }
            (parent as? LinearLayout)?.orientation = LinearLayout.HORIZONTAL
            parent.addView(icon, ViewGroup.LayoutParams(size, size))
            parent.addView(title, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return IncidentTimelineCategoryBinding(parent, icon, title)
        }
    }
}
