/*
 * Shows one location name as a list row and runs onClick when the label is tapped.
 */
package app.onsite.ui

import adapter.BindingViewHolder
import adapter.ViewBindingAdapter
import android.view.View
import androidx.viewbinding.ViewBinding
import net.cylerel.app.R
import net.cylerel.app.databinding.MapLocationItemBinding

data class MapLocationItem(
    val locationId: Long,
    val locationName: String?,
    val onClick: () -> Unit,
 ) : ViewBindingAdapter<ViewBinding>() {

    /**
     * Includes locationId, so items for different locations give different names.
     */
    override fun getLayoutName(): String =
        "MapLocationItem $locationId"

    override fun bind(holder: BindingViewHolder<ViewBinding>, position: Int) {
        holder.withBinding<MapLocationItemBinding> { binding ->
            binding.label.text = locationName
            // Only the label takes the click, not the whole row.
            binding.label.withDebounceClick {
                onClick()
            }
        }
    }

    override fun createBinding(view: View): ViewBinding = MapLocationItemBinding.bind(view)

    override fun getViewType(): Int =
        R.layout.map_location_item
}
