/*
 * Builds a comment screen for the incident named in its args. ZenroVelScreen resolves
 * ZenroVelViewModel through Koin, reads its comment state, text field value and events, and passes
 * remembered method references to ZenroVelContent. The content of a received event reaches
 * ZenroVelContent as navigateBack. ZenroVelContent rebuilds an effect from navigateBack and the
 * back callback and registers a back handler. It then calls y3_2.a with a top bar built from
 * onBackClick, state and onCreateComment, and an input area built from the text and its change
 * callback.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ZenroVelScreenKt")

package app.zenrovel

import G0.w0_2
import G0.y3_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.N_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.event.Event
import app.event.consumeContent
import G0.i
import app.navigation.NavigationArgsParameters
import net.cylerel.app.core.navigation.NavigationArgs
import androidx.compose.runtime.Composer

/**
 * Composable entry point that resolves ZenroVelViewModel and passes its state to
 * ZenroVelContent. Params holds one 3-bit slot per parameter, starting at bit 1: args 0xe,
 * navigateBack 0x70, modifier 0x380, viewModel 0x1c00.
 */
fun ZenroVelScreen(
    args: NavigationArgs.IncidentArgs,
    navigateBack: () -> Unit,
    modifier: androidx.compose.ui.Modifier.Companion?,
    viewModel: ZenroVelViewModel?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1046459545)
    // modifier and viewModel always take their default values unless restored from a previous composition
    val dirty = changed or (if (restartComposer.changed(args)) 4 else 2) or (if (restartComposer.changedInstance(navigateBack)) 32 else 16) or 0x580
    val currentModifier: androidx.compose.ui.Modifier.Companion?
    val currentViewModel: ZenroVelViewModel?
    if (dirty and 0x493 == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        currentModifier = modifier
        currentViewModel = viewModel
    } else {
        restartComposer.startDefaults()
        val empty = androidx.compose.runtime.Composer.Empty
        val contentChanged: Int
        // With the lowest bit set and valid defaults, the caller's modifier and view model are
        // reused and no lookup runs.
        if (changed and 1 != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            contentChanged = dirty and 0x1c00.inv()
            currentModifier = modifier
            currentViewModel = viewModel
        } else {
            currentModifier = androidx.compose.ui.Modifier
            restartComposer.startReplaceGroup(-1644498191)
            val argsChanged = dirty and 0xe == 4
            var parameters = restartComposer.rememberedValue()
            if (argsChanged || parameters == empty) {
                // NavigationArgsParameters wraps args with 2 and is rebuilt only when args reports
                // changed (4).
                parameters = NavigationArgsParameters(args, 2)
                restartComposer.updateRememberedValue(parameters)
            }
            val parametersDefinition = parameters as NavigationArgsParameters
            // A missing owner throws IllegalStateException.
            val owner: ViewModelStoreOwner = app.viewmodel.ViewModelOwnerResolver.resolve(restartComposer, false, -1614864554, restartComposer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = org.koin.viewmodel.defaultExtras(owner)
            val koinScope = ij.b_2.b(restartComposer)
            restartComposer.startReplaceableGroup(-924953623)
            // Unlike UserReactionsScreen, no key string is built here, and null is passed in its
            // place.
            val resolved: ViewModel = vj.b_2.a(
                ZenroVelViewModel::class,
                owner.viewModelStore,
                null,
                extras,
                koinScope,
                parametersDefinition,
            )
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
            currentViewModel = resolved as ZenroVelViewModel
            contentChanged = dirty and 0x1c00.inv()
        }
        restartComposer.endDefaults()
        val commentState = a3.b_2.c(currentViewModel!!.commentText, restartComposer)
        val sentEvent: Event<Boolean>? = W0.d_2.f(currentViewModel.events, restartComposer).value
        // A null sentEvent gives a null shouldNavigateBack through the safe call, and
        // ZenroVelContent receives that null as navigateBack.
        val shouldNavigateBack = sentEvent?.consumeContent()
        val state = commentState.value
        val commentInput = currentViewModel.textFieldValue.value

        restartComposer.startReplaceGroup(-1644486913)
        val updateChanged = restartComposer.changedInstance(currentViewModel)
        var updateComment = restartComposer.rememberedValue()
        // The method reference is rebuilt only when the view model instance changes. Between
        // passes ZenroVelContent receives the same lambda.
        if (updateChanged || updateComment == empty) {
            updateComment = currentViewModel::updateComment
            restartComposer.updateRememberedValue(updateComment)
        }
        restartComposer.endReplaceableGroup()
        val onCommentTextChanged = updateComment as (TextFieldValue) -> Unit

        restartComposer.startReplaceGroup(-1644485251)
        val sendChanged = restartComposer.changedInstance(currentViewModel)
        var sendComment = restartComposer.rememberedValue()
        if (sendChanged || sendComment == empty) {
            // sendComment follows the same rule as updateComment: a new reference is made only
            // when the view model instance changes.
            sendComment = currentViewModel::sendComment
            restartComposer.updateRememberedValue(sendComment)
        }
        restartComposer.endReplaceableGroup()

        // contentChanged shl 12 and 0x3f0000 moves navigateBack's slot 0x70 to 0x70000 and
        // modifier's 0x380 to 0x380000. These are the onBackClick and modifier slots of
        // ZenroVelContent. For example, an unchanged navigateBack (16) arrives as 65536 and a
        // changed one (32) as 131072. The fixed 0x180 becomes 0x180000, so ZenroVelContent skips
        // its own modifier check.
        ZenroVelContent(
            state,
            commentInput,
            onCommentTextChanged,
            sendComment as () -> Unit,
            shouldNavigateBack,
            navigateBack,
            currentModifier,
            restartComposer,
            contentChanged shl 12 and 0x3f0000,
        )
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ZenroVelScreenRecompose(args, navigateBack, currentModifier, currentViewModel, changed) as (Composer, Int) -> Unit)
    }
}

fun ZenroVelContent(
    state: CommentViewState,
    commentText: TextFieldValue,
    onCommentTextChanged: (TextFieldValue) -> Unit,
    onCreateComment: () -> Unit,
    navigateBack: Boolean?,
    onBackClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1211881276)
    // Each slot is compared only when the caller left it at 0. ZenroVelScreen leaves the state,
    // commentText, both input callbacks and navigateBack slots empty, so those five are compared
    // here.
    var dirty = if (changed and 6 == 0) (if (restartComposer.changed(state)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.changed(commentText)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onCommentTextChanged)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onCreateComment)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or (if (restartComposer.changed(navigateBack)) 16384 else 8192)
    }
    if (0x30000 and changed == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onBackClick)) 131072 else 65536)
    }
    if (0x180000 and changed == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 1048576 else 524288)
    }
    // 599186 is 0x92492: all seven slots report unchanged (2, 16, 128, 1024, 8192, 65536 and
    // 524288) and the lowest bit is clear.
    if (0x92493 and dirty == 599186 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startReplaceGroup(141593457)
        val backClickBits = dirty and 0x70000
        // The effect is rebuilt when navigateBack reports changed (16384) or onBackClick reports
        // changed (131072), so it always holds the current pair. navigateBack is also passed to
        // N_2.d with it.
        val effectChanged = (0xe000 and dirty == 16384) or (backClickBits == 131072)
        var effect = restartComposer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (effectChanged || effect == empty) {
            effect = NavigateBackEffect(navigateBack, onBackClick, null)
            restartComposer.updateRememberedValue(effect)
        }
        restartComposer.endReplaceableGroup()
        N_2.d(restartComposer, effect as Function2<Any?, Any?, Any?>, navigateBack)

        restartComposer.startReplaceGroup(141597131)
        // BackClickHandler depends only on onBackClick, so it reuses the bits read above and is
        // rebuilt only when that callback changed.
        val backClickChanged = backClickBits == 131072
        var backHandler = restartComposer.rememberedValue()
        if (backClickChanged || backHandler == empty) {
            backHandler = BackClickHandler(0, onBackClick)
            restartComposer.updateRememberedValue(backHandler)
        }
        restartComposer.endReplaceableGroup()
        e.d_2.a(false, backHandler as () -> Unit, restartComposer, 0, 1)

        // modifier passes through Lc.n_2.a with 16 before reaching y3_2.a. The color comes from
        // i() on the same w0_2.a_5 value that UserReactionsList and ReactionsTabsContent read.
        y3_2.a(
            Lc.n_2.a(16, modifier, null, restartComposer, 2),
            null,
            V0.c_2.c(1282368969, ZenroVelTopBar(onBackClick, state, onCreateComment), restartComposer),
            null,
            null,
            null,
            0,
            false,
            null,
            0.0f,
            0L,
            0L,
            0L,
            restartComposer.consume(w0_2.a_5).i(),
            0L,
            V0.c_2.c(2108949250, ZenroVelInput(commentText, onCommentTextChanged), restartComposer),
            restartComposer,
            384,
            12582912,
            98298,
        )
    }
    // A non-null scope receives ZenroVelContentRecompose with all seven arguments and the original
    // changed value, so this function can rerun alone.
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ZenroVelContentRecompose(
            state,
            commentText,
            onCommentTextChanged,
            onCreateComment,
            navigateBack,
            onBackClick,
            modifier,
            changed,
        ) as (Composer, Int) -> Unit)
    }
}
