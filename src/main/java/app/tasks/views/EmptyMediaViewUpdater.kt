package app.tasks.views

import android.view.View

/** The empty media row's update (written): its text is fixed, nothing to set. */
class EmptyMediaViewUpdater(val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
