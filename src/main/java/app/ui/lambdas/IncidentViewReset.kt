package app.ui.lambdas

import android.view.View

/** An incident entry view's reset when its list slot is reused ([kind] is the merged lambda's case): the next bind sets every field again. */
class IncidentViewReset(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
