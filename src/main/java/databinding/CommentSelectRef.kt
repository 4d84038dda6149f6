package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView

/**
 * The views of a proof-of-presence widget (the widget item names its binding CommentSelectRef):
 * c the title, b the list of the widget's sensors.
 */
class CommentSelectRef private constructor(val root: ViewGroup, val b: RecyclerView, val c: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CommentSelectRef {
            val context = inflater.context
            FormWidgetViews.vertical(parent)
            val title = FormWidgetViews.text(context, parent)
            val list = RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                parent.addView(it, FormWidgetViews.matchWidth())
            }
            return CommentSelectRef(parent, list, title)
        }
    }
}
