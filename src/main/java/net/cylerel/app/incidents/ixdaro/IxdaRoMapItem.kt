/*
 * A LinearLayout row that shows an incident location. bindMapFloor sets both click handlers on
 * every call. With a location it shows and binds a map preview and shows the floor name; without
 * one it hides and stops the preview.
 */
package net.cylerel.app.incidents.ixdaro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.incidents.ui.IncidentLocationUIModel
import databinding.IncidentCreateMapItemBinding
import net.cylerel.app.core.Theme
import net.cylerel.app.core.features.NoContent
import net.cylerel.app.core.ui.components.media.preview.MapMediaPreview

class IxdaRoMapItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view with this view as parent the first time binding is read, which
     * happens on the first bindMapFloor call.
     */
    private val binding: IncidentCreateMapItemBinding by
        lazy { IncidentCreateMapItemBinding.inflate(LayoutInflater.from(context), this) }

    fun bindMapFloor(theme: Theme, location: IncidentLocationUIModel?, floorName: String?, onClickMapFloor: (() -> Unit)?, onRemoveMapFloor: (() -> Unit)) {

        binding.run {

            // With a null onClickMapFloor, a tap on the preview does nothing.
            mapPreview.setOnClickListener { onClickMapFloor?.invoke() }
            
            removeFloorButton.setOnClickListener { onRemoveMapFloor() }

            location?.run {
                mapPreview.visible()
                mapPreview.setVisibility(View.VISIBLE)
                mapPreview.bind(MapMediaPreview.PreviewData(NoContent, latitude, longitude, theme, 64), true)
                // A null or blank name such as "" or " " hides the floor row.
                floorContainer.setVisibility(if (floorName.isNullOrBlank()) View.GONE else View.VISIBLE)
                floorNameText.text = floorName
            } ?: run {
                mapPreview.setVisibility(View.INVISIBLE)
                mapPreview.gone()
                mapPreview.stop()
                floorContainer.setVisibility(View.VISIBLE)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
