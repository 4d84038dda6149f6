package net.cylerel.app.forms.formpage

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import appcore.GroupContentEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import extensions.requireBackHandler
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import net.cylerel.app.core.navigation.currentResultStore
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import viewmodels.FormPageViewModel

/** The form page fragment's texts, under the names it reads them by. */
object Res {
    object string {
        val formpage_title = R.string.formpage_title
        val formpage_back_content_description = R.string.generic_back_content_description
    }
}

/** The app's icons under the names the form page fragment uses. */
object CylerelIcon {
    val ArrowLeft = Icons.AutoMirrored.Filled.ArrowBack
}

/** The page's arguments in a fragment's bundle (under "OVER_C_KEY_ARG", as the fragment screens keep theirs). */
@Suppress("DEPRECATION")
fun formPageArgs(arguments: Bundle?): NavigationArgs.FormPageArgs =
    arguments?.getParcelable("OVER_C_KEY_ARG") ?: throw IllegalArgumentException("OVER_C_KEY_ARG")

/** The results FormPageFragment takes, by their keys. */
private val resultKeys = listOf("USER_RESULT", "INCIDENT_RESULT", "DYNAMIC_WIDGET_SELECTION", "CAMERA_RESULT", "MAP_RESULT")

/**
 * The form page inside FormPageFragment (below its top bar): the page FormPageDestination shows, on
 * the fragment's view model. The pickers it opens are pushed on the navigator around the fragment;
 * their results come back to the fragment's [NavigationResult.onNavigationResult].
 */
@Composable
fun FormPageScreen(paddingValues: PaddingValues) {
    val fragment = LocalView.current.findFragment<Fragment>()
    val args = formPageArgs(fragment.arguments)
    val viewModel = koinViewModel<FormPageViewModel> { parametersOf(fragment.arguments) }
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val results = currentResultStore()
    val picked = resultKeys.mapNotNull { key -> results.getResult(key).value?.let { key to it } }
    LaunchedEffect(picked) {
        if (picked.isEmpty()) return@LaunchedEffect
        val bundle = Bundle()
        picked.forEach { (key, value) -> bundle.putParcelable(key, value as NavigationArgs) }
        picked.forEach { results.removeResult(it.first) }
        (fragment as? NavigationResult)?.onNavigationResult(bundle)
    }
    val push: (Screen) -> Unit = { screen -> navigator?.push(screen) }
    val open: (Screen, Boolean) -> Unit = { screen, replace -> if (replace) navigator?.replace(screen) else navigator?.push(screen) }
    val select: (Screen, Boolean, Boolean) -> Unit = { screen, popCurrent, replaceAll ->
        when {
            replaceAll -> navigator?.replaceAll(screen)
            popCurrent -> navigator?.replace(screen)
            else -> navigator?.push(screen)
        }
    }
    app.contentlist.FormPageScreen(
        args,
        { fragment.requireBackHandler().onBackPressed() },
        { screen -> results.clear(); push(screen) },
        { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
        open, open, push, open, push, select, push, select,
        koinInject<GroupContentEffect>()::effect,
        Modifier.padding(paddingValues),
        null,
        viewModel
    )
}
