package ui

import android.content.Context
import android.content.DialogInterface
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import extensions.getBackHandler
import bars.TopBar
import bars.findTopBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.cylerel.app.R
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's top app bar (the admin fragments' name); null when the host window has none. */
fun findAppBar(fragment: Fragment): TopBar? = findTopBar(fragment)

/** The host's bottom app bar, the fragment given (the admin fragments' form); null outside a FragmentListener host. */
fun findBottomAppBar(fragment: Fragment): OCBottomAppBar? = OCBottomAppBar.of(fragment)

/** The admin fragments' confirmation dialogs. */
object DialogHelper {
    enum class Type { DISCARD_CHANGES }

    /** Shows the dialog of [type]; [listener] gets the button pressed (BUTTON_POSITIVE: discard). No dialog without a context. */
    fun showDialog(type: Type, context: Context?, listener: DialogInterface.OnClickListener) {
        if (context == null) return
        when (type) {
            Type.DISCARD_CHANGES -> MaterialAlertDialogBuilder(context)
                .setTitle(R.string.discard_changes_title)
                .setPositiveButton(R.string.discard_changes_confirm, listener)
                .setNegativeButton(R.string.discard_changes_cancel, listener)
                .show()
        }
    }
}

/** The old admin monitor fragments' confirmation dialogs. */
object UnsavedChangesDialog {
    enum class Type { DISCARD }

    /** Shows the dialog of [type]; [onDiscard] runs when its discard button is pressed. No dialog without a context. */
    fun show(type: Type, context: Context?, onDiscard: () -> Unit) {
        if (context == null) return
        when (type) {
            Type.DISCARD -> MaterialAlertDialogBuilder(context)
                .setTitle(R.string.discard_changes_title)
                .setPositiveButton(R.string.discard_changes_confirm) { _, _ -> onDiscard() }
                .setNegativeButton(R.string.discard_changes_cancel, null)
                .show()
        }
    }
}

/**
 * The fragment's back callback in its host (extensions.getBackHandler: back pops the fragment's
 * back stack); the monitor fragments remove it, so back goes to their own handler. Null outside a
 * FragmentListener host.
 */
fun Fragment.findBackCallback(): OnBackPressedCallback? = getBackHandler()
