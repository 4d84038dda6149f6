/*
 * Builds the task list screen with Compose. TaskScreen resolves an ActivityMonitorLambda from the
 * current ViewModelStoreOwner, turns its flows, paging sources and tab index into plain values and
 * cached callbacks, and hands them to TaskTabs. TaskTabs lays out a Scaffold: the top bar gets the
 * scan and search actions, and the content gets both the open and the closed task lists. BelnoRix
 * draws one such list inside a pull-to-refresh box, and shows a loading indicator instead of the
 * list while its paging state is loading. Each function records which arguments changed in
 * bitmasks, skips its body when none did, and registers itself to rerun with bit 0 of changed set.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.cymevan

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.m0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.N_2
import androidx.compose.runtime.IntState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t1_2
import callbacks.ViewModelCallbacks
import app.compose.internal.ComposableLambdas
import flowstate.FlowStates
import handlers.ViewModelHandlers
import kotlin.reflect.KFunction0
import lazylist.LazyLists
import lazylist.ListStates
import loading.LoadingIndicator
import material.PullRefreshStates
import material.Scaffolds
import org.koin.viewmodel.defaultExtras
import pullrefresh.PullRefreshModifiers
import pullrefresh.RefreshIndicator
import refresh.RefreshCallbacks
import screen.ScreenModifiers
import storeowner.LocalStoreOwner
import tabactions.IndexCallbacks
import uinode.UiNode
import vmresolve.Resolver
import vmscope.ScopeProvider
import androidx.compose.runtime.mutableStateOf
import tasks.TaskFeedPagingState

/**
 * The composer and changed carry the recomposition state. Each parameter has three bits in
 * changed, starting at bit 1, and bit 0 marks a forced rerun from the update scope.
 */
fun TaskScreen(
    onScanClick: () -> Unit,
    navigateToTelveLia: () -> Unit,
    navigateToTaskDetails: (Int) -> Unit,
    modifier: androidx.compose.ui.Modifier.Companion?,
    viewModel: ActivityMonitorLambda?,
    composer: Composer,
    changed: Int,
) {
    // The group key 951588810 opens this call's restart group, which endRestartGroup at the bottom
    // closes on every path.
    val composer = composer.startRestartGroup(951588810)
    // Each callback slot gets 4 when changedInstance reports a new instance and 2 when it is the
    // same. The constant 0x2c00 presets the modifier and viewModel slots, so those two are never
    // compared here.
    val dirty = changed or (if (composer.changedInstance(onScanClick)) 4 else 2) or (if (composer.changedInstance(navigateToTelveLia)) 32 else 16) or (if (composer.changedInstance(navigateToTaskDetails)) 256 else 128) or 0x2c00
    val modifier2: androidx.compose.ui.Modifier.Companion?
    val viewModel2: ActivityMonitorLambda?
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
        modifier2 = modifier
        viewModel2 = viewModel
    } else {
        composer.startDefaults()
        val changed2: Int
        // Bit 0 set means a rerun from the update scope below, which passes back the modifier and
        // view model that were already resolved. While the defaults stay valid, they are kept
        // instead of being resolved again.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // This clears the viewModel slot, bits 13-15; only bits 1-9 of changed2 are later
            // passed on to TaskTabs.
            changed2 = dirty and 0xe000.inv()
            modifier2 = modifier
            viewModel2 = viewModel
        } else {
            // On the other path the modifier is always the bare Modifier companion. The view model
            // is looked up through Resolver with the owner's store, its default extras and the
            // current scope.
            modifier2 = androidx.compose.ui.Modifier
            composer.startReplaceableGroup(-1614864554)
            // Without a ViewModelStoreOwner there is no store to resolve from, so composition
            // fails with IllegalStateException.
            val owner = LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = defaultExtras(owner)
            val scope = ScopeProvider.current(composer)
            composer.startReplaceableGroup(-924953623)
            val resolved = Resolver.resolve(
                ActivityMonitorLambda::class,
                owner.viewModelStore,
                null,
                extras,
                scope,
                null,
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            viewModel2 = resolved as ActivityMonitorLambda
            changed2 = dirty and 0xe000.inv()
        }
        composer.endDefaults()
        // Every path above assigns viewModel2, either from the argument or from Resolver.
        val currentViewModel = viewModel2!!
        // The four flows are collected and the two paging sources are passed through g_2.a in a
        // fixed order. The composer matches these calls by position, so the sequence must not
        // depend on conditions.
        val scrollOpenToTopState = FlowStates.collect(currentViewModel.scrollOpenToTop, composer)
        val openPagingStateValue = FlowStates.collect(currentViewModel.openPagingState, composer)
        val openTasks = androidx.paging.compose.g_2.a(currentViewModel.openBelnoRix.value, composer)
        val scrollClosedToTopState = FlowStates.collect(currentViewModel.scrollClosedToTop, composer)
        val closedPagingStateValue = FlowStates.collect(currentViewModel.closedPagingState, composer)
        val closedTasks = androidx.paging.compose.g_2.a(currentViewModel.closedBelnoRix.value, composer)
        // The tabIndex must be an IntState; reading intValue inside this restart group makes a tab
        // change rerun TaskScreen.
        val tabIndex = (currentViewModel.tabIndex as IntState).intValue
        composer.startReplaceGroup(-1551789180)
        val changed3 = composer.changedInstance(currentViewModel)
        var selectedTabIndex = composer.rememberedValue()
        val empty = Composer.Empty
        // The tab setter is created once and reused until a different view model instance appears.
        // This keeps its identity stable, so TaskTabs' changedInstance check sees no change.
        if (changed3 || selectedTabIndex === empty) {
            selectedTabIndex = IndexCallbacks(currentViewModel, 6)
            composer.updateRememberedValue(selectedTabIndex)
        }
        val function1 = selectedTabIndex as (Int) -> Unit
        composer.endReplaceableGroup()
        val scrollOpenToTop = scrollOpenToTopState.value as Boolean
        val openPagingState = openPagingStateValue.value as TaskFeedPagingState
        val scrollClosedToTop = scrollClosedToTopState.value as Boolean
        val closedPagingState = closedPagingStateValue.value as TaskFeedPagingState
        composer.startReplaceGroup(-1551777479)
        val changed4 = composer.changedInstance(currentViewModel)
        var taskTabScrollToTop = composer.rememberedValue()
        // The same keyed caching repeats for both scroll-reset callbacks and the retry,
        // loadNextPage and pullToRefresh references, each rebuilt only when currentViewModel
        // changes.
        if (changed4 || taskTabScrollToTop === empty) {
            taskTabScrollToTop = ViewModelCallbacks(currentViewModel, 5)
            composer.updateRememberedValue(taskTabScrollToTop)
        }
        val function = taskTabScrollToTop as () -> Unit
        composer.endReplaceableGroup()
        composer.startReplaceGroup(-1551774309)
        val changed5 = composer.changedInstance(currentViewModel)
        var closedTaskTabScrollToTop = composer.rememberedValue()
        if (changed5 || closedTaskTabScrollToTop === empty) {
            closedTaskTabScrollToTop = ViewModelHandlers(currentViewModel, 3)
            composer.updateRememberedValue(closedTaskTabScrollToTop)
        }
        val function0 = closedTaskTabScrollToTop as () -> Unit
        composer.endReplaceableGroup()
        composer.startReplaceGroup(-1551767480)
        val changed6 = composer.changedInstance(currentViewModel)
        var openTaskRetry = composer.rememberedValue()
        if (changed6 || openTaskRetry === empty) {
            // Taking a function reference creates a new object, and changedInstance compares by
            // identity. Without this cache every recomposition would hand TaskTabs a changed
            // onRetry.
            openTaskRetry = currentViewModel::retry
            composer.updateRememberedValue(openTaskRetry)
        }
        val function02 = openTaskRetry as KFunction0<Unit>
        composer.endReplaceableGroup()
        composer.startReplaceGroup(-1551766225)
        val changed7 = composer.changedInstance(currentViewModel)
        var closedTaskLoadMore = composer.rememberedValue()
        if (changed7 || closedTaskLoadMore === empty) {
            closedTaskLoadMore = currentViewModel::loadNextPage
            composer.updateRememberedValue(closedTaskLoadMore)
        }
        val function03 = closedTaskLoadMore as KFunction0<Unit>
        composer.endReplaceableGroup()
        composer.startReplaceGroup(-1551764784)
        val changed8 = composer.changedInstance(currentViewModel)
        var closedTaskRefresh = composer.rememberedValue()
        if (changed8 || closedTaskRefresh === empty) {
            closedTaskRefresh = currentViewModel::pullToRefresh
            composer.updateRememberedValue(closedTaskRefresh)
        }
        val function04 = closedTaskRefresh as KFunction0<Unit>
        composer.endReplaceableGroup()
        // A single retry, load-more and refresh reference is passed, and TaskTabsContent receives
        // each of them once for both lists. The changed2 argument keeps bits 1-9, the three
        // navigation callbacks' slots, which line up with TaskTabs' first three changed2 slots. It
        // also adds 0x180000, so TaskTabs does not compare the modifier. The value 16809984 sets
        // bits 15 and 24, which lie outside TaskTabs' skip mask.
        TaskTabs(
            tabIndex = tabIndex,
            setTabIndex = function1,
            scrollOpenToTop = scrollOpenToTop,
            openPagingState = openPagingState,
            openBelnoRix = openTasks,
            scrollClosedToTop = scrollClosedToTop,
            closedPagingState = closedPagingState,
            closedBelnoRix = closedTasks,
            onScrollToTopOfOpen = function,
            onScrollToTopOfClosed = function0,
            onScanClick = onScanClick,
            onSearchClick = navigateToTelveLia,
            onTaskClick = navigateToTaskDetails,
            onRetry = function02,
            onLoadMore = function03,
            onRefresh = function04,
            modifier = modifier2,
            composer = composer,
            changed = 16809984,
            changed2 = changed2 and 0x3fe or 0x180000,
        )
    }
    // When a scope is returned, its lambda reruns TaskScreen with the resolved modifier2 and
    // viewModel2 and with bit 0 set, so the defaults branch keeps them.
    val updateScope = composer.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope { nextComposer: Composer, _: Int ->
            TaskScreen(
                onScanClick,
                navigateToTelveLia,
                navigateToTaskDetails,
                modifier2,
                viewModel2,
                nextComposer,
                changed or 1,
            )
        }
    }
}

/**
 * This function receives both lists' data plus all callbacks. Its changed covers the first ten
 * parameters and changed2 covers the remaining seven, three bits each.
 */
fun TaskTabs(
    tabIndex: Int,
    setTabIndex: (Int) -> Unit,
    scrollOpenToTop: Boolean,
    openPagingState: TaskFeedPagingState,
    openBelnoRix: androidx.paging.compose.LazyPagingItems<*>,
    scrollClosedToTop: Boolean,
    closedPagingState: TaskFeedPagingState,
    closedBelnoRix: androidx.paging.compose.LazyPagingItems<*>,
    onScrollToTopOfOpen: () -> Unit,
    onScrollToTopOfClosed: () -> Unit,
    onScanClick: () -> Unit,
    onSearchClick: () -> Unit,
    onTaskClick: (Int) -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    composer: Composer,
    changed: Int,
    changed2: Int,
) {
    val composer = composer.startRestartGroup(-1937057573)
    // All ten slots in changed are compared here whatever the caller put there. Values go through
    // changed, and lambdas and paging items through changedInstance.
    val dirty = changed or (if (composer.changed(tabIndex)) 4 else 2) or
        (if (composer.changedInstance(setTabIndex)) 32 else 16) or
        (if (composer.changed(scrollOpenToTop)) 256 else 128) or
        (if (composer.changed(openPagingState)) 2048 else 1024) or
        (if (composer.changedInstance(openBelnoRix)) 16384 else 8192) or
        (if (composer.changed(scrollClosedToTop)) 131072 else 65536) or
        (if (composer.changed(closedPagingState)) 1048576 else 524288) or
        (if (composer.changedInstance(closedBelnoRix)) 8388608 else 4194304) or
        (if (composer.changedInstance(onScrollToTopOfOpen)) 67108864 else 33554432) or
        (if (composer.changedInstance(onScrollToTopOfClosed)) 536870912 else 268435456)
    // Each changed2 slot is compared only when the caller left it empty. For example, TaskScreen
    // passes 2 in bits 1-3 for an unchanged onScanClick, so (changed2 and 6) is nonzero and
    // changedInstance is not called.
    var dirty2 = if ((changed2 and 6) == 0) {
        changed2 or if (composer.changedInstance(onScanClick)) 4 else 2
    } else {
        changed2
    }
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or if (composer.changedInstance(onSearchClick)) 32 else 16
    }
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or if (composer.changedInstance(onTaskClick)) 256 else 128
    }
    if ((changed2 and 0xc00) == 0) {
        dirty2 = dirty2 or if (composer.changedInstance(onRetry)) 2048 else 1024
    }
    if ((changed2 and 0x6000) == 0) {
        dirty2 = dirty2 or if (composer.changedInstance(onLoadMore)) 16384 else 8192
    }
    if ((changed2 and 0x30000) == 0) {
        dirty2 = dirty2 or if (composer.changedInstance(onRefresh)) 131072 else 65536
    }
    // This check runs only when bits 19-20 of changed2 are clear; TaskScreen always sets them with
    // 0x180000.
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or if (composer.changed(modifier)) 1048576 else 524288
    }
    // Skipping requires bit 0 clear and all seventeen slots marked unchanged: 0x12492492 for the
    // ten in dirty and 0x92492 for the seven in dirty2.
    if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x92493) == 599186 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The top bar lambda gets only the scan and search actions, while the content lambda gets
        // the tab index, its setter and everything for both lists.
        Scaffolds.scaffold(
            ScreenModifiers.create(16, modifier, null, composer, 2),
            null,
            ComposableLambdas.remember(1760184502, TaskTabsTopBar(onScanClick, onSearchClick), composer),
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
            0L,
            0L,
            ComposableLambdas.remember(
                581531613,
                TaskTabsContent(
                    tabIndex,
                    setTabIndex,
                    openBelnoRix,
                    openPagingState,
                    scrollOpenToTop,
                    onScrollToTopOfOpen,
                    onRetry,
                    onTaskClick,
                    onLoadMore,
                    onRefresh,
                    closedBelnoRix,
                    closedPagingState,
                    scrollClosedToTop,
                    onScrollToTopOfClosed,
                ),
                composer,
            ),
            composer,
            384,
            12582912,
            131066,
        )
    }
    val updateScope = composer.endRestartGroup()
    if (updateScope != null) {
        // The rerun sets bit 0 of changed and passes changed2 unchanged, so the caller's hints for
        // the last seven parameters survive the restart.
        updateScope.updateScope { nextComposer: Composer, _: Int ->
            TaskTabs(
                tabIndex,
                setTabIndex,
                scrollOpenToTop,
                openPagingState,
                openBelnoRix,
                scrollClosedToTop,
                closedPagingState,
                closedBelnoRix,
                onScrollToTopOfOpen,
                onScrollToTopOfClosed,
                onScanClick,
                onSearchClick,
                onTaskClick,
                onRetry,
                onLoadMore,
                onRefresh,
                modifier,
                nextComposer,
                changed or 1,
                changed2,
            )
        }
    }
}

/**
 * Draws one paginated task list from one list's paging items, paging state, scroll flag and
 * callbacks.
 */
fun BelnoRix(
    pagingItems: androidx.paging.compose.LazyPagingItems<*>,
    pagingState: TaskFeedPagingState,
    scrollToTop: Boolean,
    onScrollToTop: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    composer: Composer,
    changed: Int,
) {
    val composer = composer.startRestartGroup(1828366363)
    // Here 0x6000000 presets the modifier slot so that it is never compared; the other eight slots
    // are checked.
    val dirty = changed or (if (composer.changedInstance(pagingItems)) 4 else 2) or (if (composer.changed(pagingState)) 32 else 16) or (if (composer.changed(scrollToTop)) 256 else 128) or (if (composer.changedInstance(onScrollToTop)) 2048 else 1024) or (if (composer.changedInstance(onRetry)) 16384 else 8192) or (if (composer.changedInstance(onItemClick)) 131072 else 65536) or (if (composer.changedInstance(onLoadMore)) 1048576 else 524288) or (if (composer.changedInstance(onRefresh)) 8388608 else 4194304) or 0x6000000
    val modifier3: androidx.compose.ui.Modifier?
    if ((dirty and 0x2492493) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
        modifier3 = modifier
    } else {
        // The modifier2 value is the bare Modifier companion, and the loading indicator and the
        // refresh indicator below both use it.
        val modifier2 = androidx.compose.ui.Modifier
        val rememberLazyListState = ListStates.remember(0, 3, composer)
        composer.startReplaceGroup(87987396)
        // The scroll effect is rebuilt when scrollToTop's slot reads 256, the list state object
        // differs, or onScrollToTop's slot reads 2048. For example, when scrollToTop flips from
        // false to true, composer.changed returns true, bits 7-9 hold 256, and a new
        // ScrollToTopEffect captures the new flag.
        val changed3 = ((dirty and 0x380) == 256) or composer.changed(rememberLazyListState) or ((dirty and 0x1c00) == 2048)
        var scrollEffect = composer.rememberedValue()
        val empty = Composer.Empty
        if (changed3 || scrollEffect === empty) {
            scrollEffect = ScrollToTopEffect(scrollToTop, rememberLazyListState, onScrollToTop, null)
            composer.updateRememberedValue(scrollEffect)
        }
        val effectBlock = scrollEffect as Function2<*, *, *>
        composer.endReplaceableGroup()
        N_2.d(composer, effectBlock, scrollToTop)
        composer.startReplaceGroup(87991672)
        var refreshing = composer.rememberedValue()
        // The refreshing flag is remembered with no key, so it starts false on first composition
        // and keeps its value across recompositions.
        if (refreshing === empty) {
            refreshing = mutableStateOf(false)
            composer.updateRememberedValue(refreshing)
        }
        val mutableState = refreshing as MutableState<Boolean>
        composer.endReplaceableGroup()
        val booleanValue = mutableState.value as Boolean
        composer.startReplaceGroup(87996314)
        val changed5 = (dirty and 0x1c00000) == 8388608
        var refreshCallback = composer.rememberedValue()
        // The refresh callback is keyed only on onRefresh's slot, where 8388608 means changed. It
        // captures mutableState, which stays the same object for this call site.
        if (changed5 || refreshCallback === empty) {
            refreshCallback = RefreshCallbacks(5, onRefresh, mutableState)
            composer.updateRememberedValue(refreshCallback)
        }
        val onPullRefresh = refreshCallback as () -> Unit
        composer.endReplaceableGroup()
        // Both the current flag and onPullRefresh go into PullRefreshStates.remember, and the
        // resulting state feeds the box's pullRefresh modifier and the indicator.
        val pullRefreshState = PullRefreshStates.remember(booleanValue, onPullRefresh, composer)
        val boxModifier = PullRefreshModifiers.pullRefresh(v0_2.c, pullRefreshState)
        // The box's measure policy comes from f_2.d with Alignment.TopStart. Its children are the
        // list or the loading indicator, then the refresh indicator.
        val rememberBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.d(Alignment.TopStart, false)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val materialize = androidx.compose.ui.c_2.c(composer, boxModifier)
        val constructor = UiNode.Factories.constructor
        // The node is created on first insertion and reused afterwards. Its measure policy,
        // composition locals, key hash and modifier then go to their UiNode.Factories setters.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        t1_2.a(composer, UiNode.Factories.setMeasurePolicy, rememberBoxMeasurePolicy)
        t1_2.a(composer, UiNode.Factories.setLocals, currentCompositionLocalMap)
        val setCompositeKeyHash = UiNode.Factories.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs from the
        // current hash.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            com.google.android.material.internal.h_2.c(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        t1_2.a(composer, UiNode.Factories.setModifier, materialize)
        val boxScope = androidx.compose.foundation.layout.i_2.a
        // While loading, only LoadingIndicator is composed. The list state was remembered before
        // this branch, so it survives the switch between loading and list.
        if (pagingState.loading) {
            composer.startReplaceGroup(208912930)
            LoadingIndicator.show(androidx.compose.foundation.layout.j0_2.j(modifier2, 0.0f, 16.0f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 6, 6)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceGroup(209134518)
            val horizontal = 0.0f
            val contentPadding = m0_2(horizontal, 8.0f, horizontal, 120.0f)
            composer.startReplaceGroup(1392228111)
            // The list content is rebuilt when pagingItems (by slot or by instance), pagingState,
            // onItemClick, onLoadMore or onRetry changes. Neither scrollToTop nor onRefresh is a
            // key, so flipping the flag keeps the item builder as it is.
            val changed6 = ((dirty and 0xe) == 4 || composer.changedInstance(pagingItems)) or
                ((dirty and 0x70000) == 131072) or
                ((dirty and 0x70) == 32) or
                ((dirty and 0x380000) == 1048576) or
                ((dirty and 0xe000) == 16384)
            var listContent = composer.rememberedValue()
            if (changed6 || listContent === empty) {
                listContent = BelnoRixItems(pagingItems, pagingState, onItemClick, onLoadMore, onRetry)
                composer.updateRememberedValue(listContent)
            }
            val content = listContent as Function1<*, *>
            composer.endReplaceableGroup()
            // The column gets the same rememberLazyListState object that ScrollToTopEffect
            // captured, and the padding values 0, 8, 0 and 120.
            LazyLists.column(null, rememberLazyListState, contentPadding, false, null, null, null, false, null, content, composer, 0, 505)
            composer.endReplaceableGroup()
        }
        // The refresh indicator is emitted after the list or loading indicator, so it comes last
        // in the box. It reads mutableState again and receives Alignment.TopCenter through
        // boxScope.a.
        RefreshIndicator.show(
            mutableState.value as Boolean,
            pullRefreshState,
            boxScope.a(modifier2, Alignment.TopCenter),
            0L,
            0L,
            composer,
            64,
        )
        // This closes the node opened by startReusableNode.
        composer.endNode()
        // The restart lambda therefore passes the companion, not the caller's modifier.
        modifier3 = modifier2
    }
    val updateScope = composer.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope { nextComposer: Composer, _: Int ->
            BelnoRix(
                pagingItems,
                pagingState,
                scrollToTop,
                onScrollToTop,
                onRetry,
                onItemClick,
                onLoadMore,
                onRefresh,
                modifier3,
                nextComposer,
                changed or 1,
            )
        }
    }
}
