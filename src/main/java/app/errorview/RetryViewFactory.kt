package app.errorview

import android.content.Context
import android.widget.Button
import net.cylerel.app.R

/** Makes the retry row shown when a profile's device states could not be loaded ([kind] is the merged factory's case). */
class RetryViewFactory(private val kind: Int) : (Context) -> Button {
    override fun invoke(context: Context) = Button(context).apply { setText(R.string.user_profile_retry) }
}
