package app.retry

import android.widget.Button

/** Binds the retry row to the load it retries ([kind] is the merged lambda's case). */
class RetryViewBinder(private val onRetry: () -> Unit, private val kind: Int) : (Button) -> Unit {
    override fun invoke(view: Button) = view.setOnClickListener { onRetry() }
}
