package app.core.views

import android.view.View

/** The progress footer's update (written): the space holds no state, nothing to set. */
class ProgressFooterViewUpdater(val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
