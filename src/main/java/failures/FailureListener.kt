package failures

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/** Logs a failed Firestore write (CommentWriter's reaction updates). */
class FailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e, "Firestore update failed")
    }
}
