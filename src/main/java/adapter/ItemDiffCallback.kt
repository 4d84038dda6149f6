/*
 * Tells ListAdapter's diff how to match items: by equals for identity, and by equal view type and
 * layout name for content.
 */
package adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

class ItemDiffCallback<T : ViewBindingAdapter<ViewBinding>> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.getViewType() == newItem.getViewType() && oldItem.getLayoutName() == newItem.getLayoutName()

    /**
     * A null payload means a changed item is rebound without a payload.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any? =
        null
}
