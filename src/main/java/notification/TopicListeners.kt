/*
 * Logs through Timber how push topic subscribe and unsubscribe tasks end, as the Play services
 * task listeners report them. Completion listeners log whether the task succeeded, cancellation
 * listeners log at debug level, and the failure listener logs the exception at error level. Only
 * the subscribe completion listener knows the topic, which it gets at construction.
 */
package notification

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/** Logs how subscribing to a push topic ended (CloudMessagingService.subscribe). */
class SubscribeSuccessListener(private val topic: String) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Timber.d("Subscribed to topic %s: %s", topic, task.isSuccessful)
    }
}

class SubscribeCanceledListener : OnCanceledListener {
    override fun onCanceled() {
        Timber.d("Subscribing to a topic was canceled")
    }
}

class SubscribeFailureListener : OnFailureListener {
    /**
     * Passing the exception to Timber.e records its stack trace along with the message.
     */
    override fun onFailure(e: Exception) {
        Timber.e(e, "Subscribing to a topic failed")
    }
}

/** Logs how unsubscribing from a push topic ended (CloudMessagingService.unsubscribe). */
class UnsubscribeCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Timber.d("Unsubscribed from topic: %s", task.isSuccessful)
    }
}

class UnsubscribeCanceledListener : OnCanceledListener {
    override fun onCanceled() {
        Timber.d("Unsubscribing from a topic was canceled")
    }
}
