package app.forms.header

import android.view.View

/** The progress header's update (written): the space holds no state, nothing to set. */
class ProgressHeaderViewUpdater(val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
