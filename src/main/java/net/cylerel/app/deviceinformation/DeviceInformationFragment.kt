/*
 * Builds a Compose screen inside a Fragment. onCreateView returns a ComposeView holding a themed
 * Scaffold, whose top app bar shows the title resource and a back arrow. Once the view exists,
 * onViewCreated calls remove on the back handler and hide on the bottom bar, each only when it is
 * present. Pressing the arrow goes through the back handler's onBackPressed, so the arrow and
 * other back handling share one path.
 */
package net.cylerel.app.deviceinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import extensions.getBackHandler
import extensions.getBottomBar
import extensions.requireBackHandler
import net.cylerel.app.core.ui.components.appbar.OCSmallTopAppBar
import net.cylerel.app.core.ui.components.appbar.OCText
import org.jetbrains.compose.resources.stringResource
import theme.OvercTheme

class DeviceInformationFragment : Fragment() {

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle. The UI is torn
            // down when onDestroyView runs and is built fresh on the next onCreateView, so it does
            // not outlive its view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                OvercTheme(null) {
                    Scaffold(
                        topBar = {
                            OCSmallTopAppBar(
                                title = {
                                    OCText(text = Res.string.deviceinformation_title)
                                },
                                navigationIcon = {
                                    IconButton(onClick = {
                                        requireBackHandler().onBackPressed()
                                    }) {
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                            contentDescription = stringResource(Res.string.deviceinformation_back_content_description)
                                        )
                                    }
                                }
                            )
                        }
                    ) {
                        Text(text = "work in progress")
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both helpers are used through safe calls, so when either returns null that step is
        // skipped instead of throwing.
        getBackHandler()?.remove()
        getBottomBar()?.hide()
    }

    // endregion

}
