package net.cylerel.app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.cylerel.app.R

/** The views of `res/layout/map_floor_item.xml` (MapFloorItem): the row, its label and check mark. */
class MapFloorItemBinding private constructor(
    private val rootView: LinearLayout,
    val row: LinearLayout,
    val label: TextView,
    val check: ImageView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): MapFloorItemBinding =
            MapFloorItemBinding(view as LinearLayout, view.findViewById<LinearLayout>(R.id.row)!!, view.findViewById<TextView>(R.id.label)!!, view.findViewById<ImageView>(R.id.check)!!)
    }
}
