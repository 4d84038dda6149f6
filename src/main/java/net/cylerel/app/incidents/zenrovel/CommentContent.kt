package net.cylerel.app.incidents.zenrovel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import cafe.adriel.voyager.navigator.Navigator

/**
 * Commenting on an incident as ZenroVelFragment shows it: the comment screen (ZenroVelDestination)
 * for the incident named by the fragment's "incidentUuid" argument, in a navigator of its own.
 */
@Composable
fun CommentContent() {
    val fragment = LocalView.current.findFragment<Fragment>()
    Navigator(ZenroVelDestination(fragment.requireArguments().getString("incidentUuid").orEmpty()))
}
