/*
 * Shows one map floor as a list row. The label holds the floor name, and its color and the check
 * mark reflect isSelected. Tapping the row passes both the map config and the floor config to
 * onClick.
 */
package app.onsite.ui

import adapter.BindingViewHolder
import adapter.ViewBindingAdapter
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.content.firestore.resolveThemeColor
import app.maps.config.MapConfigDomainModel
import app.maps.config.MapFloorConfigDomainModel
import net.cylerel.app.R
import net.cylerel.app.databinding.MapFloorItemBinding

data class MapFloorItem(
    val mapConfig: MapConfigDomainModel,
    val mapFloorConfig: MapFloorConfigDomainModel,
    val isSelected: Boolean,
    val onClick: (MapConfigDomainModel, MapFloorConfigDomainModel) -> Unit,
) : ViewBindingAdapter<ViewBinding>() {

    /**
     * Includes the floor id, so items for different floors give different names.
     */
    override fun getLayoutName(): String =
        "MapFloorItem ${mapFloorConfig.id}"

    override fun bind(holder: BindingViewHolder<ViewBinding>, position: Int) {
        // The binding is read as MapFloorItemBinding, which matches what createBinding builds from
        // the view.
        holder.withBinding<MapFloorItemBinding> { binding ->
            val context = binding.root.context
            binding.row.withDebounceClick {
                onClick(mapConfig, mapFloorConfig)
            }

            binding.label.text = mapFloorConfig.name
            // Uses the theme attribute titleTextColor when selected and mutedTextColor otherwise.
            binding.label.setTextColor(
                context.resolveThemeColor(
                    if (isSelected) R.attr.titleTextColor else R.attr.mutedTextColor
                )
            )
            // The check mark is shown only for the selected floor.
            binding.check.isVisible = isSelected
        }
    }

    override fun createBinding(view: View): ViewBinding = MapFloorItemBinding.bind(view)

    override fun getViewType(): Int =
        R.layout.map_floor_item
}
