package app.core.views

import android.view.View

/**
 * An AndroidView callback (update, reset or release; [kind] is the merged lambda's case) for a
 * view that holds no state or resource of its own: its bind sets every field, so there is nothing
 * to do. Non-null, so Compose may reuse the view.
 */
class NoViewChange(val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
