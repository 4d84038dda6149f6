/*
 * Builds the user-reactions screen in three layers. UserReactionsScreen obtains the view model and
 * reads its state and selected tab, UserReactionsTabs passes ReactionsTabsContent to y3_2.a, and
 * UserReactionsList draws one list of users. Each function compares its parameters with the
 * previous composition, skips its body when nothing changed, and registers a recompose lambda
 * holding its arguments so it can rerun alone. Change information moves down the layers by
 * shifting bit slots from one function's changed value into the next. Lambdas are remembered, so
 * children receive the same instance until their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("UserReactionsKt")

package app.posts.reactions

import G0.w0_2
import G0.y3_2
import G0.i
import androidx.compose.foundation.layout.m0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.ScopeUpdateScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.ui.graphics.RectangleShape
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import androidx.compose.runtime.Composer

fun UserReactionsList(
    items: com.google.common.collect.ImmutableList<UserSummaryDomainModel>,
    onClick: (UserSummaryDomainModel) -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1432877488)
    // items and onClick fill slots 0xe and 0x70, getting 4 or 32 when changed and 2 or 16 when
    // not. 0x180 is ORed in every time, so the skip test never waits on the modifier. For example,
    // unchanged items and onClick with changed 0 give 0x192. Masked with 0x93 that is 146, so the
    // body is skipped while the composer is skipping.
    val dirty = (if (restartComposer.changed(items)) 4 else 2) or changed or (if (restartComposer.changedInstance(onClick)) 32 else 16) or 0x180
    val currentModifier: androidx.compose.ui.Modifier?
    if (dirty and 0x93 == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        currentModifier = modifier
    } else {
        val modifierCompanion = androidx.compose.ui.Modifier
        val noPadding = 0f
        val contentPadding = m0_2(noPadding, noPadding, noPadding, 8)
        val background = androidx.compose.foundation.a_2.a(
            v0_2.c,
            restartComposer.consume(w0_2.a_5).i(),
            RectangleShape,
        )
        restartComposer.startReplaceGroup(-1116090139)
        // The content lambda is rebuilt only when items reports 4 or onClick reports 32, that is,
        // when one of them changed. Otherwise the remembered UserReactionsListContent is reused.
        val contentChanged = (dirty and 0xe == 4) or (dirty and 0x70 == 32)
        var content = restartComposer.rememberedValue()
        if (contentChanged || content == androidx.compose.runtime.Composer.Empty) {
            content = UserReactionsListContent(items, onClick)
            restartComposer.updateRememberedValue(content)
        }
        restartComposer.endReplaceableGroup()
        v0.d_2.a(
            background,
            null,
            contentPadding,
            false,
            null,
            null,
            null,
            false,
            null,
            content as (Any?) -> Unit,
            restartComposer,
            0,
            506,
        )
        currentModifier = modifierCompanion
    }
    // A non-null scope receives a UserReactionsListRecompose holding the same items, onClick,
    // modifier and original changed value, so this function can rerun on its own.
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(UserReactionsListRecompose(items, onClick, currentModifier, changed) as (Composer, Int) -> Unit)
    }
}

/**
 * Resolves UserReactionsViewModel for one post and reaction type, then renders UserReactionsTabs.
 * Slot layout matches ZenroVelScreen.
 */
fun UserReactionsScreen(
    args: NavigationArgs.PostUserReactionArgs,
    navigateToUserProfile: (UserSummaryDomainModel) -> Unit,
    modifier: androidx.compose.ui.Modifier.Companion?,
    viewModel: UserReactionsViewModel?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-28908895)
    // modifier and viewModel always take their default values unless restored from a previous composition
    val dirty = changed or (if (restartComposer.changed(args)) 4 else 2) or (if (restartComposer.changedInstance(navigateToUserProfile)) 32 else 16) or 0x580
    val currentModifier: androidx.compose.ui.Modifier.Companion?
    val currentViewModel: UserReactionsViewModel?
    if (dirty and 0x493 == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        currentModifier = modifier
        currentViewModel = viewModel
    } else {
        restartComposer.startDefaults()
        val empty = androidx.compose.runtime.Composer.Empty
        val contentChanged: Int
        // When the caller sets the lowest bit and the defaults are still valid, the modifier and
        // view model passed in are kept and no lookup runs.
        if (changed and 1 != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            currentModifier = modifier
            contentChanged = dirty and 0x1c00.inv()
            currentViewModel = viewModel
        } else {
            currentModifier = androidx.compose.ui.Modifier
            // The key joins postType, postId and reactionType with spaces. Screens that differ in
            // any of the three pass different keys to the lookup below, while identical args pass
            // the same key.
            val key = "UserReactionsRoute " + args.postType + " " + args.postId + " " + args.reactionType
            restartComposer.startReplaceGroup(1966820144)
            val argsChanged = dirty and 0xe == 4
            var parameters = restartComposer.rememberedValue()
            // UserReactionsParameters is rebuilt only when args reports changed (4), so equal args
            // keep one parameters object.
            if (argsChanged || parameters == empty) {
                parameters = UserReactionsParameters(args, 0)
                restartComposer.updateRememberedValue(parameters)
            }
            val parametersDefinition = parameters as UserReactionsParameters
            // A missing owner throws IllegalStateException, and there is no fallback.
            val owner: ViewModelStoreOwner = app.viewmodel.ViewModelOwnerResolver.resolve(restartComposer, false, -1614864554, restartComposer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = org.koin.viewmodel.defaultExtras(owner)
            val koinScope = ij.b_2.b(restartComposer)
            restartComposer.startReplaceableGroup(-924953623)
            val resolved: ViewModel = vj.b_2.a(
                UserReactionsViewModel::class,
                owner.viewModelStore,
                key,
                extras,
                koinScope,
                parametersDefinition,
            )
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
            currentViewModel = resolved as UserReactionsViewModel
            // Clearing 0x1c00 drops the viewModel slot before the bits are shifted down to
            // UserReactionsTabs.
            contentChanged = dirty and 0x1c00.inv()
        }
        restartComposer.endDefaults()
        val state = a3.b_2.c(currentViewModel!!.state, restartComposer).value
        val selectedTab = currentViewModel.selectedTab.intValue
        restartComposer.startReplaceGroup(1966828178)
        val viewModelChanged = restartComposer.changedInstance(currentViewModel)
        var tabClick = restartComposer.rememberedValue()
        // TabClickHandler is rebuilt only when the view model instance changes, so
        // UserReactionsTabs gets the same callback across passes.
        if (viewModelChanged || tabClick == empty) {
            tabClick = TabClickHandler(currentViewModel, 0)
            restartComposer.updateRememberedValue(tabClick)
        }
        restartComposer.endReplaceableGroup()
        // contentChanged shl 6 and 0xfc00 moves navigateToUserProfile's slot 0x70 to 0x1c00 and
        // the modifier slot 0x380 to 0xe000. These are the onUserClick and modifier slots in
        // UserReactionsTabs. For example, an unchanged navigateToUserProfile (16) becomes 1024,
        // the value UserReactionsTabs would store itself. The fixed 0x180 becomes 0x6000, so
        // UserReactionsTabs skips its own modifier comparison.
        UserReactionsTabs(
            state,
            selectedTab,
            tabClick as (Int) -> Unit,
            navigateToUserProfile,
            currentModifier,
            restartComposer,
            contentChanged shl 6 and 0xfc00,
        )
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(UserReactionsScreenRecompose(args, navigateToUserProfile, currentModifier, currentViewModel, changed) as (Composer, Int) -> Unit)
    }
}

fun UserReactionsTabs(
    state: AccountComposables,
    tabIndex: Int,
    onTabClick: (Int) -> Unit,
    onUserClick: (UserSummaryDomainModel) -> Unit,
    modifier: androidx.compose.ui.Modifier.Companion?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(1662573967)
    // Each parameter is compared only when the caller left its slot at 0. A slot already filled by
    // UserReactionsScreen is used as given.
    var dirty = if (changed and 6 == 0) (if (restartComposer.changedInstance(state)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.changed(tabIndex)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onTabClick)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onUserClick)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 16384 else 8192)
    }
    // 9362 under 0x2493 means all five slots report unchanged (2, 16, 128, 1024 and 8192) and the
    // lowest bit is clear.
    if (dirty and 0x2493 == 9362 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // dirty shr 12 and 0xe moves the modifier slot 0xe000 down to 0xe, the slot of y3_2.a's
        // first argument, which is modifier. For example, 8192 becomes 2.
        y3_2.a(
            modifier,
            null,
            null,
            null,
            null,
            null,
            0,
            false,
            null,
            0f,
            0L,
            0L,
            0L,
            0L,
            0L,
            V0.c_2.c(
                -1129735023,
                ReactionsTabsContent(tabIndex, onTabClick, state, onUserClick),
                restartComposer,
            ),
            restartComposer,
            dirty shr 12 and 0xe,
            12582912,
            131070,
        )
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(UserReactionsTabsRecompose(state, tabIndex, onTabClick, onUserClick, modifier, changed) as (Composer, Int) -> Unit)
    }
}
