package commentform

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import navigator.navigateBack

/** The task comment writer's discard dialog: this button only closes the dialog (the comment stays). */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}

/** The task comment writer's discard dialog: this button leaves [fragment], the comment unsent. */
class DiscardClickListener(private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        navigateBack(fragment, null)
    }
}
