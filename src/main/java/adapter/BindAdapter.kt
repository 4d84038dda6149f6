package adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shows [adapter]'s rows in this list, one below the other. */
fun RecyclerView.bindAdapter(adapter: ItemAdapter) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}
