/*
 * Connects the forgot PIN / password screen to ForgotPinViewModel and lays it out in a scaffold.
 * The composable entry gets the view model from Koin with the navigation args, then calls the
 * overload below with the current composer and changed 1. That overload opens a restart group,
 * fills defaults when needed, reads the view model's state and caches three callbacks that forward
 * to it. It then passes everything to ForgotPinPasswordContent, which skips when nothing changed
 * or else hands a top bar and ForgotPinPasswordBody to G0.y3_2.a. Each restart group registers an
 * object holding the same arguments so the composer can run it again.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.login.forgotpin

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import app.navigation.NavigationArgsParameters
import app.viewmodel.ViewModelOwnerResolver
import net.cylerel.app.core.navigation.NavigationArgs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import G0.i

/**
 * The forgot screen as ForgotPasswordDestination shows it: its view model (with the destination's
 * args, from Koin) and the lowered screen below.
 */
@Composable
fun ForgotPinPasswordScreen(args: NavigationArgs.ForgotPasswordArgs, onBack: () -> Unit) {
    val viewModel: ForgotPinViewModel = koinViewModel { parametersOf(args) }
    // Passing changed 1 means the overload keeps this view model and Modifier unless the composer
    // reports its defaults invalid. It also makes the overload's skip check fail every time.
    ForgotPinPasswordScreen(args, onBack, androidx.compose.ui.Modifier, viewModel, currentComposer, 1)
}

/** Forgot PIN / password screen bound to its view model. */
@Suppress("UNCHECKED_CAST")
fun ForgotPinPasswordScreen(
    args: NavigationArgs.ForgotPasswordArgs,
    navigateBack: () -> Unit,
    modifier: androidx.compose.ui.Modifier.Companion,
    viewModel: ForgotPinViewModel,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(785028773)
    // Args add 4 when changed and 2 when equal, navigateBack adds 32 or 16, and 0x580 is always
    // added. With changed 0 and both equal, dirty masked with 0x493 gives 1170 and the body may
    // skip. Any changed with value 1 set gives 1171, so the body runs.
    val dirty = changed or (if (restartComposer.changed(args)) 4 else 2) or
        (if (restartComposer.changedInstance(navigateBack)) 32 else 16) or 0x580
    val screenModifier: androidx.compose.ui.Modifier.Companion
    val screenViewModel: ForgotPinViewModel
    if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        screenModifier = modifier
        screenViewModel = viewModel
    } else {
        restartComposer.startDefaults()
        val empty = Composer.Empty
        val contentDirty: Int
        // Defaults are skipped when the caller set value 1 in changed and the composer's defaults
        // are still valid. Otherwise the branch below supplies both Modifier and a view model.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            contentDirty = dirty and 0x1c00.inv()
            screenModifier = modifier
            screenViewModel = viewModel
        } else {
            // Defaults: empty modifier and a view model created with the navigation arguments
            screenModifier = androidx.compose.ui.Modifier
            restartComposer.startReplaceGroup(-1070107833)
            val argsChanged = (dirty and 0xe) == 4
            var parameters = restartComposer.rememberedValue()
            // Parameters are rebuilt only when args compared unequal (4 in the 0xe slot) or the
            // slot is empty, so Koin keeps receiving the same NavigationArgsParameters across
            // passes.
            if (argsChanged || parameters === empty) {
                parameters = NavigationArgsParameters(args, 1)
                restartComposer.updateRememberedValue(parameters)
            }
            val parametersFactory = parameters as NavigationArgsParameters
            val owner = ViewModelOwnerResolver.resolve(restartComposer, false, -1614864554, restartComposer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = org.koin.viewmodel.defaultExtras(owner)
            val koinScope = ij.b_2.b(restartComposer)
            restartComposer.startReplaceableGroup(-924953623)
            val resolved = vj.b_2.a(
                ForgotPinViewModel::class,
                owner.viewModelStore,
                null,
                extras,
                koinScope,
                parametersFactory
            )
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
            screenViewModel = resolved as ForgotPinViewModel
            contentDirty = dirty and 0x1c00.inv()
        }
        restartComposer.endDefaults()
        // Only the current value is passed down. Content compares it with changed(state) to decide
        // whether the scaffold runs again.
        val state = a3.b_2.c(screenViewModel.state, restartComposer).value as ForgotPinPasswordViewState
        restartComposer.startReplaceGroup(-1070101295)
        // Each forwarding callback is cached in its own slot keyed on the view model instance.
        // With the same view model, Content's changedInstance checks see identical lambdas and
        // report them unchanged.
        val usernameKeyChanged = restartComposer.changedInstance(screenViewModel)
        var onUsernameChange = restartComposer.rememberedValue()
        if (usernameKeyChanged || onUsernameChange === empty) {
            onUsernameChange = { username: String -> screenViewModel.onUsernameChange(username) }
            restartComposer.updateRememberedValue(onUsernameChange)
        }
        restartComposer.endReplaceableGroup()
        restartComposer.startReplaceGroup(-1070098736)
        val badgeIdKeyChanged = restartComposer.changedInstance(screenViewModel)
        var onBadgeIdChange = restartComposer.rememberedValue()
        if (badgeIdKeyChanged || onBadgeIdChange === empty) {
            onBadgeIdChange = { badgeId: String -> screenViewModel.onBadgeIdChange(badgeId) }
            restartComposer.updateRememberedValue(onBadgeIdChange)
        }
        restartComposer.endReplaceableGroup()
        restartComposer.startReplaceGroup(-1070096207)
        val requestKeyChanged = restartComposer.changedInstance(screenViewModel)
        var onRequestReset = restartComposer.rememberedValue()
        if (requestKeyChanged || onRequestReset === empty) {
            onRequestReset = { requestType: String -> screenViewModel.requestReset(requestType) }
            restartComposer.updateRememberedValue(onRequestReset)
        }
        restartComposer.endReplaceableGroup()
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
    val recomposeScope = restartComposer.endRestartGroup()
    if (recomposeScope != null) {
        // The object given to updateScope holds the same arguments and the original changed, so a
        // restart repeats this call as made.
        recomposeScope.updateScope(ForgotPinViewModel2(args, navigateBack, screenModifier, screenViewModel, changed))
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
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(272893078)
    // Each parameter has a two-bit slot. When the caller left a slot clear, the composer's
    // comparison fills it with the higher value for changed or the lower for equal.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changed(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onUsernameChange)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onBadgeIdChange)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onRequestReset)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onBackClick)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (restartComposer.changed(modifier)) 131072 else 65536
    }
    // With every argument equal and changed 0, dirty is 2+16+128+1024+8192+65536 = 74898, the same
    // as the masked value, so the scaffold is skipped if the composer allows it.
    if ((dirty and 0x12493) == 74898 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // ForgotPinPasswordBody takes onBackClick second and onBadgeIdChange before
        // onUsernameChange, unlike this function's parameters, so reordering either list needs
        // care here. A new Body is built each time this branch runs.
        G0.y3_2.a(
            modifier.systemBarsPadding(),
            null,
            V0.c_2.c(-2030735, ForgotPinPasswordTopBar(state, onBackClick), restartComposer),
            null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L,
            (restartComposer.consume(G0.w0_2.a_5) as androidx.compose.material.Colors).i(),
            0L,
            V0.c_2.c(
                -878158440,
                ForgotPinPasswordBody(state, onBackClick, onBadgeIdChange, onUsernameChange, onRequestReset),
                restartComposer
            ),
            restartComposer, 384, 12582912, 98298
        )
    }
    val recomposeScope = restartComposer.endRestartGroup()
    // As above, the restart object keeps every argument and the original changed for re-running
    // this function.
    if (recomposeScope != null) {
        recomposeScope.updateScope(ForgotPinPasswordContentRestart(
            state, onUsernameChange, onBadgeIdChange, onRequestReset, onBackClick, modifier, changed
        ))
    }
}
