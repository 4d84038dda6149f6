package app.login.forgotpin

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.i_2
import app.navigation.NavigationArgsParameters
import app.viewmodel.ViewModelOwnerResolver
import net.cylerel.app.core.navigation.NavigationArgs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import G0.i
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.T
import androidx.compose.runtime.U
import androidx.compose.runtime.V
import androidx.compose.runtime.a0
import androidx.compose.runtime.a_2
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.p
import androidx.compose.runtime.r0
import androidx.compose.runtime.v
import androidx.compose.runtime.w
import androidx.compose.runtime.y

/**
 * The forgot screen as ForgotPasswordDestination shows it: its view model (with the destination's
 * args, from Koin) and the lowered screen below.
 */
@Composable
fun ForgotPinPasswordScreen(args: NavigationArgs.ForgotPasswordArgs, onBack: () -> Unit) {
    val viewModel: ForgotPinViewModel = koinViewModel { parametersOf(args) }
    ForgotPinPasswordScreen(args, onBack, androidx.compose.ui.Modifier, viewModel, currentComposer, 1)
}

/** Forgot PIN / password screen bound to its view model. */
@Suppress("UNCHECKED_CAST")
fun ForgotPinPasswordScreen(
    args: NavigationArgs.ForgotPasswordArgs,
    navigateBack: () -> Unit,
    modifier: androidx.compose.ui.Modifier.Companion,
    viewModel: ForgotPinViewModel,
    composer: i_2,
    changed: Int,
) {
    // Skipping depends only on the args and navigateBack slots.
    val restartComposer = composer.g(785028773)
    // 0x580 (1024 + 256 + 128) sets fixed bits in the modifier and view model slots. This makes
    // those two slots look unchanged without checking them.
    val dirty = changed or (if (restartComposer.K(args)) 4 else 2) or
        (if (restartComposer.y(navigateBack)) 32 else 16) or 0x580
    val screenModifier: androidx.compose.ui.Modifier.Companion
    val screenViewModel: ForgotPinViewModel
    // 0x493 keeps bit 0 and bits 1, 4, 7 and 10. Skipping needs exactly 1170 (2 + 16 + 128 +
    // 1024), meaning args and navigateBack were reported unchanged. It also needs h() to be true.
    if ((dirty and 0x493) == 1170 && restartComposer.h()) {
        restartComposer.D()
        screenModifier = modifier
        screenViewModel = viewModel
    } else {
        restartComposer.r0()
        val empty = i_2.a_2.a
        val contentDirty: Int
        // When bit 0 of changed is set and a0() is false, the passed modifier and view model are
        // reused and no default is built.
        if ((changed and 1) != 0 && !restartComposer.a0()) {
            restartComposer.D()
            // Clears bits 10-12, the view model slot.
            contentDirty = dirty and 0x1c00.inv()
            screenModifier = modifier
            screenViewModel = viewModel
        } else {
            // Defaults: empty modifier and a view model created with the navigation arguments
            screenModifier = androidx.compose.ui.Modifier
            restartComposer.L(-1070107833)
            // The parameters are rebuilt only when the args slot reads 4 or nothing is cached.
            // Otherwise the earlier NavigationArgsParameters instance is reused.
            val argsChanged = (dirty and 0xe) == 4
            var parameters = restartComposer.w()
            if (argsChanged || parameters === empty) {
                parameters = NavigationArgsParameters(args, 1)
                restartComposer.p(parameters)
            }
            val parametersFactory = parameters as NavigationArgsParameters
            // Without an owner the screen cannot obtain a view model and throws.
            val owner = ViewModelOwnerResolver.resolve(restartComposer, false, -1614864554, restartComposer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = org.koin.viewmodel.defaultExtras(owner)
            val koinScope = ij.b_2.b(restartComposer)
            restartComposer.v(-924953623)
            val resolved = vj.b_2.a(
                ForgotPinViewModel::class,
                owner.viewModelStore,
                null,
                extras,
                koinScope,
                parametersFactory
            )
            restartComposer.T(false)
            restartComposer.T(false)
            screenViewModel = resolved as ForgotPinViewModel
            contentDirty = dirty and 0x1c00.inv()
        }
        restartComposer.U()
        // Reads the current value of the view model's state. The screen renders that snapshot.
        val state = a3.b_2.c(screenViewModel.state, restartComposer).value as ForgotPinPasswordViewState
        restartComposer.L(-1070101295)
        // Each callback is cached against the view model instance. A different view model rebuilds
        // all three.
        val usernameKeyChanged = restartComposer.y(screenViewModel)
        var onUsernameChange = restartComposer.w()
        if (usernameKeyChanged || onUsernameChange === empty) {
            onUsernameChange = { username: String -> screenViewModel.onUsernameChange(username) }
            restartComposer.p(onUsernameChange)
        }
        restartComposer.T(false)
        restartComposer.L(-1070098736)
        val badgeIdKeyChanged = restartComposer.y(screenViewModel)
        var onBadgeIdChange = restartComposer.w()
        if (badgeIdKeyChanged || onBadgeIdChange === empty) {
            onBadgeIdChange = { badgeId: String -> screenViewModel.onBadgeIdChange(badgeId) }
            restartComposer.p(onBadgeIdChange)
        }
        restartComposer.T(false)
        restartComposer.L(-1070096207)
        val requestKeyChanged = restartComposer.y(screenViewModel)
        var onRequestReset = restartComposer.w()
        if (requestKeyChanged || onRequestReset === empty) {
            onRequestReset = { requestType: String -> screenViewModel.requestReset(requestType) }
            restartComposer.p(onRequestReset)
        }
        restartComposer.T(false)
        ForgotPinPasswordContent(
            state,
            onUsernameChange as (String) -> Unit,
            onBadgeIdChange as (String) -> Unit,
            onRequestReset as (String) -> Unit,
            navigateBack,
            screenModifier,
            restartComposer,
            (contentDirty shl 9) and 0x7e000
        )
    }
    val recomposeScope = restartComposer.V()
    if (recomposeScope != null) {
        // Lets the scope rerun this screen with the same arguments and the original changed value.
        recomposeScope.d = ForgotPinViewModel2(args, navigateBack, screenModifier, screenViewModel, changed)
    }
}

/** Scaffold with top bar and the forgot PIN / password form. */
fun ForgotPinPasswordContent(
    state: ForgotPinPasswordViewState,
    onUsernameChange: (String) -> Unit,
    onBadgeIdChange: (String) -> Unit,
    onRequestReset: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    composer: i_2,
    changed: Int,
) {
    val restartComposer = composer.g(272893078)
    // Each parameter has its own 3-bit slot. A slot is filled from K or y only when the caller
    // left it zero. 4, 32, 256, 2048, 16384 and 131072 mean changed; the halves mean unchanged.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.K(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.y(onUsernameChange)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.y(onBadgeIdChange)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.y(onRequestReset)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.y(onBackClick)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (restartComposer.K(modifier)) 131072 else 65536
    }
    // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, so all six slots must read unchanged and bit 0
    // must be clear before the scaffold is skipped.
    if ((dirty and 0x12493) == 74898 && restartComposer.h()) {
        restartComposer.D()
    } else {
        G0.y3_2.a(
            modifier.systemBarsPadding(),
            null,
            V0.c_2.c(-2030735, ForgotPinPasswordTopBar(state, onBackClick), restartComposer),
            null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L,
            (restartComposer.j(G0.w0_2.a_5) as androidx.compose.material.Colors).i(),
            0L,
            V0.c_2.c(
                -878158440,
                ForgotPinPasswordBody(state, onBackClick, onBadgeIdChange, onUsernameChange, onRequestReset),
                restartComposer
            ),
            restartComposer, 384, 12582912, 98298
        )
    }
    val recomposeScope = restartComposer.V()
    if (recomposeScope != null) {
        // Reruns the content with the same six parameters and the original changed value.
        recomposeScope.d = ForgotPinPasswordContentRestart(
            state, onUsernameChange, onBadgeIdChange, onRequestReset, onBackClick, modifier, changed
        )
    }
}
