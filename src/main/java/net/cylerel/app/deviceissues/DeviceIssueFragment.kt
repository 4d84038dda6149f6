/*
 * Hosts a Compose screen for device issues and keeps a typed reference to its host activity.
 * onAttach casts the context to FragmentListener and stores it, and onDetach clears it, so the
 * reference is non-null only while the fragment is attached. onCreateView returns a ComposeView
 * with a themed Scaffold, whose top bar shows the title and a back arrow wired to the back
 * handler. onViewCreated runs the base implementation, then hides the bottom bar and removes the
 * back handler in that order, each only when present.
 */
package net.cylerel.app.deviceissues

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import extensions.getBackHandler
import extensions.getBottomBar
import extensions.requireBackHandler
import host.FragmentListener
import net.cylerel.app.core.ui.components.appbar.OCSmallTopAppBar
import net.cylerel.app.core.ui.components.appbar.OCText
import org.jetbrains.compose.resources.stringResource
import theme.OvercTheme

/**
 * Fragment to handle device issues
 */
class DeviceIssueFragment : Fragment() {

    // region Properties

    /** Interface to global events sent to the host activity */
    var listener: FragmentListener? = null
        /**
         * Only this class can assign it; onAttach and onDetach are the only places that set it.
         */
        private set

    // endregion

    // region Lifecycle

    // This event is triggered when Fragment associated with the context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails for any host that does not implement FragmentListener. The catch rethrows
        // with a message naming the context and the interface's simple name, so attaching to such
        // a host always crashes rather than leaving listener null.
        listener = try {
            context as FragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement\n                ${FragmentListener::class.java.simpleName}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner, the fragment's
            // view lifecycle, is destroyed, which matches the lifetime of this ComposeView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                OvercTheme(null) {
                    Scaffold(
                        topBar = {
                            OCSmallTopAppBar(
                                title = {
                                    OCText(text = Res.string.device_issue_title)
                                },
                                navigationIcon = {
                                    IconButton(onClick = {
                                        requireBackHandler().onBackPressed()
                                    }) {
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                            contentDescription = stringResource(Res.string.device_issue_navigation_icon_content_description)
                                        )
                                    }
                                }
                            )
                        }
                    ) {
                        // Fills the Scaffold body and centers its child both horizontally and
                        // vertically.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "work in progress")
                        }
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference after detach keeps the fragment from holding on to an activity it
        // no longer belongs to.
        listener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBottomBar()?.hide()
        getBackHandler()?.remove()
    }

    // endregion

}
