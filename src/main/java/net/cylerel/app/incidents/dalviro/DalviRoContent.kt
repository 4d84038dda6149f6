package net.cylerel.app.incidents.dalviro

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import cafe.adriel.voyager.navigator.Navigator

/**
 * The incident categories as DalviRoFragment shows them: the category screen (DalviRoDestination,
 * none chosen yet) in a navigator of the fragment's own.
 */
@Composable
fun DalviRoContent(@Suppress("UNUSED_PARAMETER") fragment: Fragment) {
    Navigator(DalviRoDestination(null, emptyList<Long>(), true, true, false))
}
