// Decompiler-made names: routing.BackPressHandler / navigateBack (the old admin group and account picker fragments)
// are the fragment host's navigation.BackPressHandler and navigation.navigateBack (this fragment left).
package routing

import android.os.Bundle
import androidx.fragment.app.Fragment

typealias BackPressHandler = navigation.BackPressHandler

/** Leaves this fragment, handing [result] to the fragment shown then (navigation.navigateBack). */
fun Fragment.navigateBack(result: Bundle?) = navigation.navigateBack(this, result)
