package net.cylerel.app.incidents.twitterreplies

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.incidents.templates.TwitterReplyTemplatesScreen
import net.cylerel.app.core.navigation.NavigationArgs

/** The fragment screens' scaffold: [content] gets the padding that keeps it clear of the bars. */
@Composable
fun OCScaffold(content: @Composable (PaddingValues) -> Unit) {
    Scaffold { padding -> content(padding) }
}

/**
 * The reply templates as TwitterReplyTemplatesFragment shows them (the screen
 * TwitterReplyTemplatesDestination shows), for the incident named by the fragment's "incidentUuid"
 * argument; back and a sent reply leave the fragment.
 */
@Composable
fun TwitterReplyTemplatesSurface(modifier: Modifier) {
    val fragment = LocalView.current.findFragment<Fragment>()
    TwitterReplyTemplatesScreen(
        args = NavigationArgs.IncidentArgs(fragment.requireArguments().getString("incidentUuid").orEmpty()),
        navigateBack = { fragment.parentFragmentManager.popBackStack() },
        modifier = modifier,
    )
}
