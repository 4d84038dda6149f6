/*
 * Binds one palette color into a RemoveAccountReference view in the same way as
 * ColorSelectionGridItem. colorValue becomes the circle's tint, the selected flag shows the border
 * ring, and a tap passes colorValue to onClick. Two items are equal only when the color, the flag
 * and the callback all match.
 */
package app.camera.ui2

import adapter.BindingViewHolder
import adapter.ViewBindingAdapter
import android.content.res.ColorStateList
import android.view.View
import compat.ContextCompat
import databinding.RemoveAccountReference

/**
 * Color palette item.
 */
class ColorSelectionItem (
    val colorValue: Int,
    val selected: Boolean,
    val onClick: (Int) -> Unit
) : ViewBindingAdapter() {

    override val layoutName get() = "ColorSelectionItem $colorValue"

    override val viewType get() = 2131558489

    override fun bind(holder: BindingViewHolder<RemoveAccountReference>, position: Int) {
        holder.binding.apply {
            val context = root.context

            // The stroke ring is only shown for this one palette color resource
            val selectorVisibility = if (colorValue == 2131100539) View.VISIBLE else View.INVISIBLE
            strokeSelectorCircle.visibility = selectorVisibility

            val circleVisibility = if (selected) View.VISIBLE else View.INVISIBLE
            selectedBorderCircle.visibility = circleVisibility

            // colorValue is used as a color resource id. getColor resolves it through the view's
            // context, and valueOf builds a list that has that one color for every state.
            val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorValue))

            colorSelectionCircle.backgroundTintList = colorStateList
            colorSelectionCircle.setOnClickListener {
                onClick(colorValue)
            }
        }
    }

    override fun createBinding(view: View) = RemoveAccountReference.bind(view)

    /**
     * onClick is compared with its own equals, which for a plain Kotlin lambda is identity. Items
     * built with different lambda instances are therefore unequal, even when the color and flag
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorSelectionItem) return false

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
        return "ColorSelectionItem(color=$colorValue, selected=$selected, onClick=$onClick)"
    }

}
