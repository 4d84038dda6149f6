package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Leaves [fragment] (the close fragment's name for navigateBack), handing on [result] if any. */
fun popBackStack(fragment: Fragment, result: Bundle?) = navigateBack(fragment, result)
