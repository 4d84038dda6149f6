/*
 * Feeds a RecyclerView from a list of items that each supply their own view type, layout, binding
 * and bind logic. getItemViewType records the item it just read in currentItem, and
 * onCreateViewHolder inflates from that item. The payload-taking onBindViewHolder attaches the
 * item to its holder and lets the item bind it, and onViewRecycled detaches it again. submitItems
 * builds a fresh list with a builder lambda and hands it to ListAdapter for diffing.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ItemAdapter : ListAdapter<ViewBindingAdapter<ViewBinding>, BindingViewHolder<ViewBinding>>(
    ItemDiffCallback()
) {
    // Item seen by the last getItemViewType call, reused when its view holder is created
    var currentItem: ViewBindingAdapter<ViewBinding>? = null

    /**
     * Ids come from the hash of the layout name, so two items with the same layout name get the
     * same id.
     */
    override fun getItemId(position: Int): Long =
        getItem(position).getLayoutName().hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        currentItem = getItem(position)
        return currentItem?.getViewType()
            ?: throw IllegalStateException("getItemViewType not defined for position $position")
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val pool = recyclerView.recycledViewPool
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        // When no item was recorded, the first item in the list with a matching view type is used;
        // for example, matches at positions 3 and 5 pick 3. It throws if none match.
        val item = currentItem ?: run {
            val getType = (0 until itemCount).firstOrNull { getItem(it)?.getViewType() == viewType }
                ?: throw IllegalStateException("getItemForViewType not defined for viewType $viewType")
            getItem(getType)
        }

        // The view type doubles as the layout resource to inflate; attachToRoot is false because
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(item.getViewType(), parent, false)
        val binding: ViewBinding = item.createBinding(view)
        return BindingViewHolder(item, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) {
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            val item = getItem(position)
            // Setting holder.adapter on every bind keeps the rule that onViewRecycled checks: a
            // recycled holder must have been bound.
            holder.adapter = item
            item.bind(holder, position)
        } else {
            val item = getItem(position)
            holder.adapter = item
            item.bind(holder, position)
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<ViewBinding>) {
    }

    override fun onViewRecycled(holder: BindingViewHolder<ViewBinding>) {
        // Recycling a holder that was never bound throws; otherwise the item reference is cleared
        // so the holder no longer holds the old item.
        if (holder.adapter == null) {
            throw IllegalStateException("onViewRecycled holder.item is null")
        } else {
            holder.adapter = null
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ViewBindingAdapter<ViewBinding>>,
        currentList: MutableList<ViewBindingAdapter<ViewBinding>>
    ) {
        if (currentList.isEmpty()) {
        }
    }

    fun submitItems(block: MutableList<ViewBindingAdapter<out ViewBinding>>.() -> Unit) {
        // A new ArrayList on each call gives ListAdapter a new list instance to diff against the
        // previous one.
        val items = ArrayList<ViewBindingAdapter<out ViewBinding>>()
        items.block()
        // The cast is unchecked because the list holds out-projected items; the elements are not
        // converted.
        @Suppress("UNCHECKED_CAST")
        submitList(items as MutableList<ViewBindingAdapter<ViewBinding>>)
    }
}
