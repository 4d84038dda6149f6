/*
 * Renders a selection screen as Compose content inside a Fragment. onCreateView returns a
 * ComposeView holding a themed Scaffold. Its top bar carries the generic selection title and a
 * back arrow that calls onBackPressed on the back handler, and its body is a centered column.
 * After the view is created, the base onViewCreated runs first, then the back handler is removed
 * and the bottom bar is hidden, each only if present.
 */
package net.cylerel.app.forms.dynamicentityselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

class PrileLinSelectionFragment : Fragment() {

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the fragment's view lifecycle, so a view recreated after
            // onDestroyView gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                OvercTheme(null) {
                    Scaffold(
                        topBar = {
                            OCSmallTopAppBar(
                                title = {
                                    OCText(text = Res.string.generic_selection_title)
                                },
                                navigationIcon = {
                                    IconButton(onClick = {
                                        requireBackHandler().onBackPressed()
                                    }) {
                                        // Arguments are passed by position: the vector first, then
                                        // the content description that accessibility services
                                        // read.
                                        Icon(
                                            Icons.AutoMirrored.Filled.ArrowBack,
                                            stringResource(Res.string.generic_back_content_description)
                                        )
                                    }
                                }
                            )
                        }
                    ) {
                        // Applying the Scaffold's inner padding keeps the column from sitting
                        // under the top app bar. The column is then centered on both axes within
                        // the space that remains.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(it),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            OCText(
                                text = "Under developement"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calls through to Fragment first, so the base class behaviour runs before the back
        // handler and bottom bar are touched.
        super.onViewCreated(view, savedInstanceState)
        getBackHandler()?.remove()
        getBottomBar()?.hide()
    }

    // endregion

}
