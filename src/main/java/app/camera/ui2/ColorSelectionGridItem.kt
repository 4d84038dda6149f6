/*
 * Binds one palette color into a grid cell and reports taps. bind resolves colorValue to a tint
 * for the circle, sets the visibility of both rings and installs a click listener that hands
 * colorValue to onClick. equals and hashCode use the color, the selected flag and onClick
 * together.
 */
package app.camera.ui2

import adapter.BindingViewHolder
import adapter.ViewBindingAdapter
import android.content.res.ColorStateList
import android.view.View
import compat.ContextCompat
import databinding.GroupContentEffect

/**
 * Color palette grid item.
 */
class ColorSelectionGridItem (
    val colorValue: Int,
    val selected: Boolean,
    val onClick: (Int) -> Unit,
) : ViewBindingAdapter() {

    /**
     * Includes colorValue, so each color gives a different name, for example
     * "ColorSelectionGridItem 7" for colorValue 7.
     */
    override val layoutName get() = "ColorSelectionGridItem $colorValue"

    override val viewType get() = 2131558490

    /**
     * Every call sets both visibilities and replaces the listener, so a reused holder keeps
     * nothing from the item it showed before.
     */
    override fun bind(holder: BindingViewHolder<GroupContentEffect>, position: Int) {
        holder.binding.apply {
            val context = root.context

            // The stroke ring is only shown for this one palette color resource
            val selectorVisibility = if (colorValue == 2131100539) View.VISIBLE else View.INVISIBLE
            strokeSelectorCircle.visibility = selectorVisibility

            // INVISIBLE, not GONE, keeps the ring's layout space, so hiding it does not shift the
            // rest of the cell.
            val circleVisibility = if (selected) View.VISIBLE else View.INVISIBLE
            selectedBorderCircle.visibility = circleVisibility

            val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorValue))

            colorSelectionCircle.backgroundTintList = colorStateList
            colorSelectionCircle.setOnClickListener {
                onClick(colorValue)
            }
        }
    }

    override fun createBinding(view: View) = GroupContentEffect.bind(view)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorSelectionGridItem) return false

        if (colorValue != other.colorValue) return false
        if (selected != other.selected) return false
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colorValue.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorSelectionGridItem(color=$colorValue, selected=$selected, onClick=$onClick)"
    }

}
