package app.incidents.ui3

import android.view.View

/** An incident entry view's release when it leaves the list ([kind] is the merged lambda's case): it holds no resource to free. */
class IncidentViewRelease(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
