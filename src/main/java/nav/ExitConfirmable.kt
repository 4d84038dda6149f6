package nav

import androidx.fragment.app.Fragment

/**
 * An old fragment screen that may ask before it is left (the reopen and mentions fragments): its
 * handleBackPress is asked first on back, as a [BackPressHandler]'s (see navigation.backPressOf).
 */
interface ExitConfirmable : BackPressHandler

/** Leaves the fragment: its entry of the host's back stack is popped (navigation.navigateBack). */
fun Fragment.navigateUp() = navigation.navigateBack(this, null)
