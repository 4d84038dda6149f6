/*
 * Hosts the data sync screen as Compose content inside a fragment. On attach, the host context
 * must supply a FragmentListener. The bottom bar's sign-in action uses it to switch to the
 * fragment chosen for cloud sign-in. Dialog visibility lives in composition state: the top bar's
 * edit-preferences action sets a flag, and the dialog's onClose clears it. Each dialog fades in
 * and out over the scaffold. Once the view exists, the shared bottom bar helpers are refreshed and
 * set up.
 */
package net.cylerel.app.datasync

import A1.B1_2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import extensions.bottomAppBar
import extensions.bottomBarController
import listeners.FragmentListener
import theme.OverCTheme

/**
 * Fragment showing the data sync screen.
 */
class DataSyncFragment : Fragment() {
    // region Overrides

    var listener: FragmentListener? = null

    /**
     * A host that does not implement FragmentListener fails here with a named message, not later
     * on the first sign-in tap.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as FragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement " + FragmentListener::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(B1_2.b_2)
            setContent {
                OverCTheme {
                    // remember keeps these flags across recompositions but not across view
                    // recreation, so an open dialog closes when the view is rebuilt.
                    var showDataSyncDialog by remember { mutableStateOf(false) }
                    var showEditPreferenceDialog by remember { mutableStateOf(false) }

                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // The sign-in action reads the paired flag at click time, so it reflects
                        // the current preference. It hands whatever fragmentDecider returns to the
                        // listener.
                        Scaffold(
                            topBar = {
                                DataSyncTopBar(onEditPreferencesClicked = { showEditPreferenceDialog = true })
                            },
                            bottomBar = {
                                DataSyncBottomBar(onSignInClicked = {
                                    listener?.switchFragmentTo(
                                        DataProvider.fragmentDecider(
                                            dataProvider = DataProvider.CLOUD_SIGN_IN,
                                            isPairing = net.cylerel.app.core.prefs.PrefsHelper.IS_PAIRED.safe().get(),
                                            fragmentListener = listener!!,
                                            toAdd = true
                                        )
                                    )
                                })
                            }
                        ) { padding ->
                            SensorListContent(padding)
                        }
                        // Declared after the Scaffold inside the Box, so when visible it is drawn
                        // on top of the screen content.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = showDataSyncDialog,
                            enter = androidx.compose.animation.fadeIn(),
                            exit = androidx.compose.animation.fadeOut()
                        ) {
                            DataSyncModalBottomSheet(onClose = {
                                showDataSyncDialog = false
                            })
                        }
                        // Same layering as the sheet above: if both flags were true, this dialog
                        // would be drawn over the sheet.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = showEditPreferenceDialog,
                            enter = androidx.compose.animation.fadeIn(),
                            exit = androidx.compose.animation.fadeOut()
                        ) {
                            EditPreferenceDialog(onClose = {
                                showEditPreferenceDialog = false
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Dropping the reference stops the fragment from holding the host after detach. Because of the
     * safe call, a sign-in tap then skips switchFragmentTo and its arguments.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Runs after super, once the view exists. Each call is skipped when its helper returns null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomBarController()?.refresh()
        bottomAppBar()?.setUp()
    }

    // endregion
}
