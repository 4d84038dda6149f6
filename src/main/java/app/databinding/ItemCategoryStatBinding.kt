/*
 * Holds the inflated views of one category statistics row, so callers reach them as typed fields.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/** The views of a team incidents category row (layout `item_category_stat`, CategoryStatItem). */
class ItemCategoryStatBinding(
    private val rootView: ConstraintLayout,
    val color: View,
    val categoryCount: MaterialTextView,
    val divider: View,
    val categoryName: MaterialTextView,
    val container: ConstraintLayout,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout given as rootView.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
