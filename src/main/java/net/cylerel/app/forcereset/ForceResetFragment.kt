/*
 * Shows a full-screen loader centered on the theme's background color, with no app bar and no back
 * arrow. Through BackInterceptor it reports that it intercepts back. Once its view exists, it
 * removes the back handler and hides the bottom bar, each only when present.
 */
package net.cylerel.app.forcereset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import back.BackInterceptor
import extensions.getBackHandler
import extensions.getBottomBar
import theme.OvercTheme

class ForceResetFragment : Fragment(), BackInterceptor {

    /**
     * A constant, so the answer is the same for the whole life of the fragment.
     */
    override val interceptsBack = true

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                OvercTheme(null) {
                    // The background is drawn on the full-size Box, so the whole screen is covered
                    // and not just the area behind the loader.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background),
                        contentAlignment = Alignment.Center
                    ) {
                        OCLinearLoader()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBackHandler()?.remove()
        getBottomBar()?.hide()
    }

    // endregion

}
