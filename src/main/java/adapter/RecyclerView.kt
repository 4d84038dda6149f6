/*
 * Extension helpers that attach an adapter with fixed size, a 20-view cache and no change
 * animations, and that set a two-column grid taking span sizes per position from a function.
 */
package adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>) {
    this.adapter = adapter
    setHasFixedSize(true)
    setItemViewCacheSize(20)
    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
}

internal fun RecyclerView.setupGridLayout(spanFunction: (position: Int) -> Int) {
    layoutManager = GridLayoutManager(context, 2).apply {
        spanSizeLookup = SpanSizeFunction(spanFunction)
    }
}
