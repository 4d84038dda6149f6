/*
 * Turns one DalviRoStat into a list row. createBinding finds the row's child views by ID and wraps
 * them in an ItemCategoryStatBinding. bind expects a binding of that type and writes the category
 * name, the incident count and a color picked by list position. getViewType returns the
 * item_category_stat layout ID. Equality and hashing use the wrapped stat, while the layout name
 * uses only its categoryId.
 */
package app.stats.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ItemCategoryStatBinding
import app.stats.domain.DalviRoStat
import app.ui.list.BaseBindingItem
import adapter.BindingViewHolder
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.cylerel.app.R

class CategoryStatItem(val categoryStat: DalviRoStat) : BaseBindingItem() {

    override fun bind(holder: BindingViewHolder<ViewBinding>, position: Int) {
        // The cast throws ClassCastException unless the holder's binding is an
        // ItemCategoryStatBinding, such as one built by createBinding below.
        val binding = holder.binding as ItemCategoryStatBinding
        val context = binding.root.context
        binding.categoryName.text = categoryStat.categoryName
        // Positions 0 through 9 each get their own color resource. Every later position, such as
        // 10 or 25, shares stats_tasks_group, so all rows from the eleventh on have the same
        // color.
        val color = when (position) {
            0 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_incidents_opened_group)
            1 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_category_2)
            2 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_category_3)
            3 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_category_4)
            4 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_incidents_closed_user)
            5 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_category_6)
            6 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_category_7)
            7 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_category_8)
            8 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_category_9)
            9 -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_incidents_updated_group)
            else -> androidx.core.content.ContextCompat.getColor(context, R.color.stats_tasks_group)
        }
        binding.categoryCount.text = categoryStat.numIncidents.toString()
        binding.color.setBackgroundColor(color)
    }

    /**
     * The name is built from categoryId alone, so two items for the same category give the same
     * name even when their counts differ.
     */
    override fun getLayoutName(): String = "IncidentPerformanceCategoryItem ${categoryStat.categoryId}"


    override fun createBinding(view: View): ViewBinding {
        // Each required child is looked up by ID. A missing one throws NullPointerException naming
        // the resource, so the layout and these IDs must stay in step.
        val color = ViewBindings.findChildViewById<View>(view, R.id.stats_category_color) ?: throw NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.stats_category_color)}"
        )

        // The cast to MaterialTextView? runs before the null check, so a view with this ID but of
        // another type throws ClassCastException instead.
        val categoryCount = ViewBindings.findChildViewById<View>(view, R.id.stats_category_count) as MaterialTextView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.stats_category_count)}"
        )

        val divider = ViewBindings.findChildViewById<View>(view, R.id.stats_category_divider) ?: throw NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.stats_category_divider)}"
        )

        val categoryName = ViewBindings.findChildViewById<View>(view, R.id.stats_category_name) as MaterialTextView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.stats_category_name)}"
        )

        // The root must be a ConstraintLayout. It is passed both as the binding root and as the
        // binding's last view argument.
        val rootView = view as ConstraintLayout
        return ItemCategoryStatBinding(
            rootView,
            color,
            categoryCount,
            divider,
            categoryName,
            rootView
        )
    }

    override fun getViewType(): Int = R.layout.item_category_stat

    /**
     * Equality rests only on categoryStat, matching hashCode below, so items wrapping equal stats
     * are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryStatItem) return false
        if (categoryStat != other.categoryStat) return false
        return true
    }

    override fun hashCode(): Int {
        return categoryStat.hashCode()
    }

    override fun toString(): String {
        return "IncidentPerformanceCategoryItem(categoryStat=$categoryStat)"
    }
}
