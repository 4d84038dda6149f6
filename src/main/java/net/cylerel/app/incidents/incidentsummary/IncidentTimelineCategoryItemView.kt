/*
 * Renders one incident timeline entry for a category. It shows the category name, an icon chosen
 * from the category and its parent, and a removed or active style chosen by the entry's action.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import databinding.IncidentTimelineCategoryBinding
import net.cylerel.app.R
import net.cylerel.app.core.enums.incident.IncidentAction
import incident.timeline.IncidentTimelineCategory
import utils.categoryIcon
import utils.resolveAttrColor

class IncidentTimelineCategoryItemView : LinearLayout {

    private val binding by lazy { IncidentTimelineCategoryBinding.inflate(LayoutInflater.from(context), this) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    fun bind(
        item: IncidentTimelineCategory,
    ) = with(binding) {
        with(root.context) {
            titleTextView.text = item.categoryName
            // categoryIcon gives a drawable resource id from the parent id, name and parent name,
            // which is then loaded against the view's context.
            val icon = categoryIcon(item.parentCategoryId, item.categoryName, item.parentCategoryName)
            iconImageView.setImageDrawable(ContextCompat.getDrawable(this, icon))

            // REMOVE entries get strike-through, 0.7 alpha and a red tint. The else branch undoes
            // each of these, so a view bound again does not keep the removed style.
            if (item.action == IncidentAction.REMOVE) {
                titleTextView.paintFlags = titleTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                iconImageView.alpha = 0.7f
                titleTextView.alpha = 0.7f
                iconImageView.imageTintList =
                    ColorStateList.valueOf(resolveAttrColor(R.attr.legacyCylerelRed))
            } else {
                // Clears only the strike-through bit and keeps any other paint flags.
                titleTextView.paintFlags = titleTextView.paintFlags.and(Paint.STRIKE_THRU_TEXT_FLAG.inv())
                iconImageView.alpha = 1f
                titleTextView.alpha = 1f
                iconImageView.imageTintList =
                    ColorStateList.valueOf(resolveAttrColor(R.attr.legacyCylerelPrimaryText))
            }
        }
        // Makes the expression-bodied bind return Unit.
        Unit
    }

}
