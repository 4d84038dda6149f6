package app.di2

import android.view.View

/** The profile header's release when it leaves the list ([kind] is the merged lambda's case): it holds no resource to free. */
class Disposed(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
