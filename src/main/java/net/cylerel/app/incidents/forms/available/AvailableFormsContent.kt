package net.cylerel.app.incidents.forms.available

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import cafe.adriel.voyager.navigator.Navigator
import net.cylerel.app.unscheduledformfeed.UnscheduledFormsDestination

/**
 * The available and completed forms as AvailableFormsFragment shows them: the forms timeline
 * (UnscheduledFormsDestination) in a navigator of the fragment's own, so a form's pages open
 * within the fragment.
 */
@Composable
fun AvailableFormsContent(@Suppress("UNUSED_PARAMETER") fragment: Fragment) {
    Navigator(UnscheduledFormsDestination)
}
