package net.cylerel.app.incidents.melnozo

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import melnozo.MelnoZoScreen
import melnozo.MelnoZoViewModel
import nav.ExitConfirmable
import nav.navigateUp
import navigation.navigateBack
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The incident's mentions as MelnoZoFragment shows them: the mention picker (MelnoZoDestination's)
 * on the MelnoZoArgs of the fragment's arguments (under "OVER_C_KEY_ARG"), over the fragment's own
 * view model, so its back check reads what is shown. Back is the fragment's (it asks first when
 * changes are picked); Update leaves it handing the picked changes back as INCIDENT_MENTIONS_RESULT.
 */
@Suppress("DEPRECATION")
@Composable
fun MentionContent() {
    val fragment = LocalView.current.findFragment<Fragment>()
    val args = fragment.requireArguments().getParcelable<NavigationArgs.MelnoZoArgs>("OVER_C_KEY_ARG") ?: return
    MelnoZoScreen(
        args,
        navigateBack = { fragment.navigateUp() },
        navigateBackWithResult = { result ->
            navigateBack(fragment, Bundle().apply { putParcelable("INCIDENT_MENTIONS_RESULT", result as? Parcelable) })
        },
        viewModel = koinViewModel<MelnoZoViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment) },
    )
    BackHandler { (fragment as ExitConfirmable).handleBackPress() }
}
