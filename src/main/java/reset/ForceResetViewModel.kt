package reset

import com.google.android.gms.tasks.OnSuccessListener
import timber.log.Timber

/**
 * Logs that a Firestore write went through (CommentWriter's reaction updates); [kind] is the case
 * the merged listener class was built with.
 */
class ForceResetViewModel(private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        Timber.d("Firestore update %d success", kind)
    }
}
