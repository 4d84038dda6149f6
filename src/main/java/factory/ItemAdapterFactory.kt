package factory

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row of a widget's list: a title, a subtitle and what a tap does. */
data class ItemRow(val key: String, val title: String, val subtitle: String, val onClick: () -> Unit)

/** A list of [ItemRow]s, each drawn as its title over its subtitle. */
class WidgetRowsAdapter : RecyclerView.Adapter<WidgetRowsAdapter.Holder>() {
    private var rows: List<ItemRow> = emptyList()

    class Holder(val view: LinearLayout, val title: TextView, val subtitle: TextView) : RecyclerView.ViewHolder(view)

    /** Shows the rows the [builder] gives. */
    fun items(builder: () -> List<ItemRow>) {
        rows = builder()
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(parent.context).also { row.addView(it) }
        val subtitle = TextView(parent.context).also { row.addView(it) }
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(row, title, subtitle)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.title.text = row.title
        holder.subtitle.text = row.subtitle
        holder.view.setOnClickListener { row.onClick() }
    }
}

/** Makes the adapters of the widgets' lists. */
object ItemAdapterFactory {
    fun create(): WidgetRowsAdapter = WidgetRowsAdapter()
}
