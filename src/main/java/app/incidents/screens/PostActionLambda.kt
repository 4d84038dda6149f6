/*
 * Packs four zero-argument actions behind one Function0, and kind picks the branch that invoke
 * runs. Kind 0 toggles the Low priority filter, kind 1 passes the text of a ComposeState to a
 * callback, and kind 2 resets a Boolean state and shows a message dialog with an OK button. Any
 * other kind passes a comment's author to a callback. Each branch casts primary and secondary to
 * the types it needs.
 */
package app.incidents.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.form.ComposeState
import app.telvelia.ui.OkClickListener
import app.posts.comments.CommentDomainModel
import dialog.DialogBuilder
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class PostActionLambda : Function0<Any?> {
    val kind: Int
    val primary: Any?
    val secondary: Any?

    constructor(iconResId: Int, action: Function1<Any?, Unit>, route: Any?) {
        this.kind = iconResId
        this.primary = action
        this.secondary = route
    }

    /**
     * This constructor reverses the order of the other one: the second argument goes to secondary
     * and the third to primary.
     */
    constructor(iconResId: Int, route: Any?, action: Any?) {
        this.kind = iconResId
        this.secondary = route
        this.primary = action
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Toggles the low priority filter: clears it when already selected
                val isLow = (secondary as PriorityFilter?) == PriorityFilter.Low
                val callback = primary as Function1<Any?, Any?>
                // For example, a current value of Low sends null, and a current value of High or
                // null sends Low.
                if (isLow) {
                    callback.invoke(null)
                } else {
                    callback.invoke(PriorityFilter.Low)
                }
                return Unit
            }
            1 -> {
                // The text is read when the action runs, not when it is created, so the callback
                // gets the latest value.
                val text: String = (secondary as ComposeState).text
                (primary as Function1<Any?, Any?>).invoke(text)
                return Unit
            }
            2 -> {
                (primary as MutableState<Boolean>).value = false
                val context = secondary as Context
                val builder = DialogBuilder(context)
                builder.setMessage(context.getString(2131952691))
                builder.setPositiveButton(2131951702, OkClickListener())
                builder.show()
                return Unit
            }
            else -> {
                val author: UserSummaryDomainModel = (secondary as CommentDomainModel).author
                (primary as Function1<Any?, Any?>).invoke(author)
                return Unit
            }
        }
    }
}
