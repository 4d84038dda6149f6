package app.cymevan

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.m0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.N_2
import androidx.compose.runtime.IntState
import androidx.compose.runtime.o
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j0_2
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
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.U
import androidx.compose.runtime.V
import androidx.compose.runtime.a
import androidx.compose.runtime.a0
import androidx.compose.runtime.a_2
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.r
import androidx.compose.runtime.r0
import androidx.compose.runtime.v
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.runtime.mutableStateOf

fun TaskScreen(
    onScanClick: () -> Unit,
    navigateToTelveLia: () -> Unit,
    navigateToTaskDetails: (Int) -> Unit,
    modifier: androidx.compose.ui.Modifier.Companion?,
    viewModel: ActivityMonitorLambda?,
    composer: i_2,
    changed: Int,
) {
    val composer = composer.g(951588810)
    // Each callback adds 4 if reported changed, else 2 (32/16 and 256/128 for the next two).
    // 0x2c00 always presets 1024 and 8192.
    val dirty = changed or (if (composer.y(onScanClick)) 4 else 2) or (if (composer.y(navigateToTelveLia)) 32 else 16) or (if (composer.y(navigateToTaskDetails)) 256 else 128) or 0x2c00
    val modifier2: androidx.compose.ui.Modifier.Companion?
    val viewModel2: ActivityMonitorLambda?
    if ((dirty and 0x2493) == 9362 && composer.h()) {
        composer.D()
        modifier2 = modifier
        viewModel2 = viewModel
    } else {
        composer.r0()
        val changed2: Int
        // The rerun closure below sets bit 0. In that case the captured modifier and view model
        // are kept instead of being resolved again.
        if ((changed and 1) != 0 && !composer.a0()) {
            composer.D()
            changed2 = dirty and 0xe000.inv()
            modifier2 = modifier
            viewModel2 = viewModel
        } else {
            modifier2 = androidx.compose.ui.Modifier
            composer.v(-1614864554)
            // Resolving needs a store owner. Without one this throws IllegalStateException before
            // any view model is built.
            val owner = LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = defaultExtras(owner)
            val scope = ScopeProvider.current(composer)
            composer.v(-924953623)
            val resolved = Resolver.resolve(
                ActivityMonitorLambda::class,
                owner.viewModelStore,
                null,
                extras,
                scope,
                null,
            )
            composer.T(false)
            composer.T(false)
            viewModel2 = resolved as ActivityMonitorLambda
            // 0xe000 clears bits 13–15, which drops the preset 8192 from dirty.
            changed2 = dirty and 0xe000.inv()
        }
        composer.U()
        val currentViewModel = viewModel2!!
        val scrollOpenToTopState = FlowStates.collect(currentViewModel.scrollOpenToTop, composer)
        val openPagingStateValue = FlowStates.collect(currentViewModel.openPagingState, composer)
        val openTasks = androidx.paging.compose.g_2.a(currentViewModel.openBelnoRix.value, composer)
        val scrollClosedToTopState = FlowStates.collect(currentViewModel.scrollClosedToTop, composer)
        val closedPagingStateValue = FlowStates.collect(currentViewModel.closedPagingState, composer)
        val closedTasks = androidx.paging.compose.g_2.a(currentViewModel.closedBelnoRix.value, composer)
        val tabIndex = (currentViewModel.tabIndex as IntState).intValue
        composer.L(-1551789180)
        // Each callback below is recreated only when currentViewModel is reported changed or the
        // slot holds the empty marker. Otherwise the earlier instance is passed on unchanged.
        val changed3 = composer.y(currentViewModel)
        var selectedTabIndex = composer.w()
        val empty = i_2.a_2.a
        if (changed3 || selectedTabIndex === empty) {
            selectedTabIndex = IndexCallbacks(currentViewModel, 6)
            composer.p(selectedTabIndex)
        }
        val function1 = selectedTabIndex as (Int) -> Unit
        composer.T(false)
        val scrollOpenToTop = scrollOpenToTopState.value as Boolean
        val openPagingState = openPagingStateValue.value as PagingState
        val scrollClosedToTop = scrollClosedToTopState.value as Boolean
        val closedPagingState = closedPagingStateValue.value as PagingState
        composer.L(-1551777479)
        val changed4 = composer.y(currentViewModel)
        var taskTabScrollToTop = composer.w()
        if (changed4 || taskTabScrollToTop === empty) {
            taskTabScrollToTop = ViewModelCallbacks(currentViewModel, 5)
            composer.p(taskTabScrollToTop)
        }
        val function = taskTabScrollToTop as () -> Unit
        composer.T(false)
        composer.L(-1551774309)
        val changed5 = composer.y(currentViewModel)
        var closedTaskTabScrollToTop = composer.w()
        if (changed5 || closedTaskTabScrollToTop === empty) {
            closedTaskTabScrollToTop = ViewModelHandlers(currentViewModel, 3)
            composer.p(closedTaskTabScrollToTop)
        }
        val function0 = closedTaskTabScrollToTop as () -> Unit
        composer.T(false)
        composer.L(-1551767480)
        val changed6 = composer.y(currentViewModel)
        var openTaskRetry = composer.w()
        if (changed6 || openTaskRetry === empty) {
            // Bound references keep the view model they were taken from, so they are rebuilt
            // together with it.
            openTaskRetry = currentViewModel::retry
            composer.p(openTaskRetry)
        }
        val function02 = openTaskRetry as KFunction0<Unit>
        composer.T(false)
        composer.L(-1551766225)
        val changed7 = composer.y(currentViewModel)
        var closedTaskLoadMore = composer.w()
        if (changed7 || closedTaskLoadMore === empty) {
            closedTaskLoadMore = currentViewModel::loadNextPage
            composer.p(closedTaskLoadMore)
        }
        val function03 = closedTaskLoadMore as KFunction0<Unit>
        composer.T(false)
        composer.L(-1551764784)
        val changed8 = composer.y(currentViewModel)
        var closedTaskRefresh = composer.w()
        if (changed8 || closedTaskRefresh === empty) {
            closedTaskRefresh = currentViewModel::pullToRefresh
            composer.p(closedTaskRefresh)
        }
        val function04 = closedTaskRefresh as KFunction0<Unit>
        composer.T(false)
        // changed2 keeps bits 1–9, the three callback fields, and adds 0x180000. TaskTabs
        // therefore re-checks neither these callbacks nor modifier.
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
    // The rerun passes the same arguments with changed or 1. Bit 0 makes the skip test fail, so
    // the body runs in full.
    val updateScope = composer.V()
    if (updateScope != null) {
        updateScope.d = { nextComposer: i_2, _: Int ->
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

fun TaskTabs(
    tabIndex: Int,
    setTabIndex: (Int) -> Unit,
    scrollOpenToTop: Boolean,
    openPagingState: PagingState,
    openBelnoRix: androidx.paging.compose.d_2<*>,
    scrollClosedToTop: Boolean,
    closedPagingState: PagingState,
    closedBelnoRix: androidx.paging.compose.d_2<*>,
    onScrollToTopOfOpen: () -> Unit,
    onScrollToTopOfClosed: () -> Unit,
    onScanClick: () -> Unit,
    onSearchClick: () -> Unit,
    onTaskClick: (Int) -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    composer: i_2,
    changed: Int,
    changed2: Int,
) {
    val composer = composer.g(-1937057573)
    // There are ten three-bit fields from bit 1 upward, and the lower value means unchanged. For
    // example, tabIndex adds 2 or 4 and setTabIndex adds 16 or 32.
    val dirty = changed or (if (composer.c(tabIndex)) 4 else 2) or
        (if (composer.y(setTabIndex)) 32 else 16) or
        (if (composer.a(scrollOpenToTop)) 256 else 128) or
        (if (composer.K(openPagingState)) 2048 else 1024) or
        (if (composer.y(openBelnoRix)) 16384 else 8192) or
        (if (composer.a(scrollClosedToTop)) 131072 else 65536) or
        (if (composer.K(closedPagingState)) 1048576 else 524288) or
        (if (composer.y(closedBelnoRix)) 8388608 else 4194304) or
        (if (composer.y(onScrollToTopOfOpen)) 67108864 else 33554432) or
        (if (composer.y(onScrollToTopOfClosed)) 536870912 else 268435456)
    // A nonzero field in changed2 means the caller already reported that argument. Only zero
    // fields are checked here.
    var dirty2 = if ((changed2 and 6) == 0) {
        changed2 or if (composer.y(onScanClick)) 4 else 2
    } else {
        changed2
    }
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or if (composer.y(onSearchClick)) 32 else 16
    }
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or if (composer.y(onTaskClick)) 256 else 128
    }
    if ((changed2 and 0xc00) == 0) {
        dirty2 = dirty2 or if (composer.y(onRetry)) 2048 else 1024
    }
    if ((changed2 and 0x6000) == 0) {
        dirty2 = dirty2 or if (composer.y(onLoadMore)) 16384 else 8192
    }
    if ((changed2 and 0x30000) == 0) {
        dirty2 = dirty2 or if (composer.y(onRefresh)) 131072 else 65536
    }
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or if (composer.K(modifier)) 1048576 else 524288
    }
    // 306783378 is 2+16+…+268435456, the ten unchanged values. 599186 is the same sum for seven
    // fields. Any changed argument, or bit 0, forces the full path.
    if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x92493) == 599186 && composer.h()) {
        composer.D()
    } else {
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
    val updateScope = composer.V()
    if (updateScope != null) {
        // changed2 is passed through as is, so fields preset by the caller stay preset on rerun.
        updateScope.d = { nextComposer: i_2, _: Int ->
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

fun BelnoRix(
    pagingItems: androidx.paging.compose.d_2<*>,
    pagingState: PagingState,
    scrollToTop: Boolean,
    onScrollToTop: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    composer: i_2,
    changed: Int,
) {
    val composer = composer.g(1828366363)
    // 0x6000000 presets the modifier field, so modifier is never checked. The other fields follow
    // the same 2/4, 16/32 scheme.
    val dirty = changed or (if (composer.y(pagingItems)) 4 else 2) or (if (composer.K(pagingState)) 32 else 16) or (if (composer.a(scrollToTop)) 256 else 128) or (if (composer.y(onScrollToTop)) 2048 else 1024) or (if (composer.y(onRetry)) 16384 else 8192) or (if (composer.y(onItemClick)) 131072 else 65536) or (if (composer.y(onLoadMore)) 1048576 else 524288) or (if (composer.y(onRefresh)) 8388608 else 4194304) or 0x6000000
    val modifier3: androidx.compose.ui.Modifier?
    if ((dirty and 0x2492493) == 38347922 && composer.h()) {
        composer.D()
        modifier3 = modifier
    } else {
        val modifier2 = androidx.compose.ui.Modifier
        val rememberLazyListState = ListStates.remember(0, 3, composer)
        composer.L(87987396)
        // The effect is rebuilt when the scrollToTop field equals 256, the list state is reported
        // changed, or the onScrollToTop field equals 2048.
        val changed3 = ((dirty and 0x380) == 256) or composer.K(rememberLazyListState) or ((dirty and 0x1c00) == 2048)
        var scrollEffect = composer.w()
        val empty = i_2.a_2.a
        if (changed3 || scrollEffect === empty) {
            scrollEffect = ScrollToTopEffect(scrollToTop, rememberLazyListState, onScrollToTop, null)
            composer.p(scrollEffect)
        }
        val effectBlock = scrollEffect as Function2<*, *, *>
        composer.T(false)
        N_2.d(composer, effectBlock, scrollToTop)
        composer.L(87991672)
        var refreshing = composer.w()
        // The refreshing flag is created once, starting false. It is shared by the refresh
        // callback, the pull-refresh state and the indicator.
        if (refreshing === empty) {
            refreshing = mutableStateOf(false)
            composer.p(refreshing)
        }
        val mutableState = refreshing as j0_2<Boolean>
        composer.T(false)
        val booleanValue = mutableState.value as Boolean
        composer.L(87996314)
        // Only the onRefresh field (bits 22–24, 8388608 when changed) triggers a rebuild.
        // mutableState needs no check because it is created once.
        val changed5 = (dirty and 0x1c00000) == 8388608
        var refreshCallback = composer.w()
        if (changed5 || refreshCallback === empty) {
            refreshCallback = RefreshCallbacks(5, onRefresh, mutableState)
            composer.p(refreshCallback)
        }
        val onPullRefresh = refreshCallback as () -> Unit
        composer.T(false)
        val pullRefreshState = PullRefreshStates.remember(booleanValue, onPullRefresh, composer)
        val boxModifier = PullRefreshModifiers.pullRefresh(v0_2.c, pullRefreshState)
        val rememberBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.d(Alignment.TopStart, false)
        val currentCompositeKeyHash = composer.P
        val currentCompositionLocalMap = composer.P()
        val materialize = androidx.compose.ui.c_2.c(composer, boxModifier)
        val constructor = UiNode.Factories.constructor
        composer.C()
        if (composer.O) {
            composer.r(constructor)
        } else {
            composer.n()
        }
        t1_2.a(composer, UiNode.Factories.setMeasurePolicy, rememberBoxMeasurePolicy)
        t1_2.a(composer, UiNode.Factories.setLocals, currentCompositionLocalMap)
        val setCompositeKeyHash = UiNode.Factories.setCompositeKeyHash
        if (composer.O || composer.w() != currentCompositeKeyHash) {
            com.google.android.material.internal.h_2.c(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        t1_2.a(composer, UiNode.Factories.setModifier, materialize)
        val boxScope = androidx.compose.foundation.layout.i_2.a
        // While loading, only the loading indicator is composed. The list and its paging callbacks
        // are absent.
        if (pagingState.loading) {
            composer.L(208912930)
            LoadingIndicator.show(androidx.compose.foundation.layout.j0_2.j(modifier2, 0.0f, 16.0f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 6, 6)
            composer.T(false)
        } else {
            composer.L(209134518)
            val horizontal = 0.0f
            val contentPadding = m0_2(horizontal, 8.0f, horizontal, 120.0f)
            composer.L(1392228111)
            // The list content is rebuilt when pagingItems, pagingState, onRetry, onItemClick or
            // onLoadMore changes. For pagingItems, a field other than 4 falls back to checking the
            // value directly.
            val changed6 = ((dirty and 0xe) == 4 || composer.y(pagingItems)) or
                ((dirty and 0x70000) == 131072) or
                ((dirty and 0x70) == 32) or
                ((dirty and 0x380000) == 1048576) or
                ((dirty and 0xe000) == 16384)
            var listContent = composer.w()
            if (changed6 || listContent === empty) {
                listContent = BelnoRixItems(pagingItems, pagingState, onItemClick, onLoadMore, onRetry)
                composer.p(listContent)
            }
            val content = listContent as Function1<*, *>
            composer.T(false)
            LazyLists.column(null, rememberLazyListState, contentPadding, false, null, null, null, false, null, content, composer, 0, 505)
            composer.T(false)
        }
        // The refresh indicator is emitted in both branches, after the loading indicator or the
        // list.
        RefreshIndicator.show(
            mutableState.value as Boolean,
            pullRefreshState,
            boxScope.a(modifier2, Alignment.TopCenter),
            0L,
            0L,
            composer,
            64,
        )
        composer.T(true)
        modifier3 = modifier2
    }
    val updateScope = composer.V()
    if (updateScope != null) {
        // The rerun passes modifier3 and changed or 1, so the next pass never takes the skip
        // branch.
        updateScope.d = { nextComposer: i_2, _: Int ->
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
