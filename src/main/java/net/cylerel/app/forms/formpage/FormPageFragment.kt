/*
 * Hosts the form page's Compose screen and feeds results from other screens into its view model.
 * onAttach stores the host as a FragmentListener and onDetach clears it. onCreateView builds a
 * Scaffold with a title, a back arrow routed to the back handler, and FormPageScreen, which
 * receives the Scaffold padding. onNavigationResult reads user, incident, selection, camera and
 * map entries from a Bundle and forwards each one that is present to the matching
 * FormPageViewModel extension, which Koin builds from the fragment arguments.
 */
package net.cylerel.app.forms.formpage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import extensions.getBackHandler
import extensions.getBottomBar
import extensions.requireBackHandler
import host.FragmentListener
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import org.jetbrains.compose.resources.stringResource
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.OvercTheme
import viewmodels.FormPageViewModel
import viewmodels.onIncidentSelected
import viewmodels.onPhotoReceived
import viewmodels.onPinDropped
import viewmodels.onPrileLinSelected
import viewmodels.onUserSelected
import androidx.compose.ui.res.stringResource
import net.cylerel.app.core.navigation.value
import net.cylerel.app.core.ui.components.appbar.OCSmallTopAppBar
import net.cylerel.app.core.ui.components.appbar.OCText

/**
 * Fragment to host the formpage screen
 *
 * It may receive data results from other fragments (user, incident, dynamic widget,
 * camera and map results) through [onNavigationResult].
 *
 */
class FormPageFragment : Fragment(), NavigationResult {

    // region Properties

    private val viewModel: FormPageViewModel by viewModel { parametersOf(arguments) }

    /** Interface to global events sent to the host activity */
    var listener: FragmentListener? = null
        /**
         * Set only by onAttach and cleared by onDetach, so outside callers see it non-null only
         * while the fragment is attached.
         */
        private set

    // endregion

    // region Lifecycle

    // This event is triggered when Fragment associated with the context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An incompatible host makes this cast throw. The rethrown ClassCastException names the
        // context and FragmentListener's simple name, so attachment fails loudly instead of
        // leaving listener null.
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
            // The composition lives as long as the fragment's view lifecycle and is disposed when
            // that lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                OvercTheme(null) {
                    Scaffold(
                        topBar = {
                            OCSmallTopAppBar(
                                title = {
                                    OCText(text = Res.string.formpage_title)
                                },
                                navigationIcon = {
                                    IconButton(onClick = {
                                        requireBackHandler().onBackPressed()
                                    }) {
                                        Icon(
                                            imageVector = CylerelIcon.ArrowLeft,
                                            contentDescription = stringResource(Res.string.formpage_back_content_description)
                                        )
                                    }
                                }
                            )
                        }
                    ) {
                        // it is the Scaffold's inner padding, handed down so the form content can
                        // stay clear of the top bar.
                        FormPageScreen(
                            paddingValues = it
                        )
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBackHandler()?.remove()
        getBottomBar()?.hide()
    }

    // endregion

    // region Utility methods

    override fun onNavigationResult(result: Bundle) {
        // User result
        val userEntityIdAsString = result.get(
            "USER_RESULT"
        ) as? NavigationArgs.UserResult

        // Only the first element of the user result's value is used. A missing entry, a value of
        // another type, or an empty value each give null, and then no user is forwarded.
        val userEntityId = userEntityIdAsString?.value?.firstOrNull()

        // Incident result
        val incidentUuid = (result.get(
            "INCIDENT_RESULT"
        ) as? NavigationArgs.IncidentResult)?.value

        // Each result is read with a safe cast, so a missing key or a value of another type yields
        // null instead of throwing.
        val prileLinId = (result.get(
            "DYNAMIC_WIDGET_SELECTION"
        ) as? NavigationArgs.PrileLinResult)?.value

        // Camera result
        val photoUri = result.get(
            "CAMERA_RESULT"
        ) as? NavigationArgs.CameraResult

        // Coordinates result
        val geopoint = result.get(
            "MAP_RESULT"
        ) as? NavigationArgs.MapPinResult

        // Results are forwarded in a fixed order: user, incident, selection, map pin, then photo.
        // One Bundle can trigger several of them in a single call, and null entries are skipped.
        if (userEntityId != null) {
            viewModel.onUserSelected(userEntityId = userEntityId)
        }
        if (incidentUuid != null) {
            viewModel.onIncidentSelected(
                incidentUuid = incidentUuid
            )
        }
        if (prileLinId != null) {
            viewModel.onPrileLinSelected(
                itemEntityId = prileLinId
            )
        }
        // Latitude and longitude are forwarded exactly as the MapPinResult holds them; the only
        // check is that the result itself is present.
        if (geopoint != null) {
            viewModel.onPinDropped(
                latitude = geopoint.latitude,
                longitude = geopoint.longitude
            )
        }
        if (photoUri != null) {
            // The photo needs two non-null levels: the CameraResult itself and its value. A
            // CameraResult with a null value forwards nothing.
            photoUri.value?.also {
                viewModel.onPhotoReceived(
                    newUri = it
                )
            }
        }
    }

    // endregion

}
