package app.ui.widget

import android.view.View

/** Updates the empty-timeline row ([kind] is the merged lambda's case): it shows fixed text, so nothing changes. */
class ItemViewUpdater(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
