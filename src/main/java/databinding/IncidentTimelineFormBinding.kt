package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of a timeline entry's form (IncidentTimelineFormItemView; its layout is not in the
 * code, so they are made here): in [formContainer], the form's icon beside its name over who
 * completed it and when.
 */
class IncidentTimelineFormBinding private constructor(
    val root: ViewGroup,
    val formContainer: LinearLayout,
    val iconImageView: ImageView,
    val titleTextView: TextView,
    val dateTextView: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): IncidentTimelineFormBinding {
            val context = inflater.context
            val size = (20 * context.resources.displayMetrics.density).toInt()
            val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val icon = ImageView(context)
            val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(size / 2, 0, 0, 0) }
            val title = TextView(context)
            val date = TextView(context)
            texts.addView(title)
            texts.addView(date)
            container.addView(icon, ViewGroup.LayoutParams(size, size))
            container.addView(texts)
            parent.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return IncidentTimelineFormBinding(parent, container, icon, title, date)
        }
    }
}
