package app.di

import android.view.View

/**
 * The profile header's reset when its list slot is reused ([kind] is the merged lambda's case):
 * the header keeps nothing between binds, so there is nothing to reset; being non-null lets Compose
 * reuse the view.
 */
class Reset(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
