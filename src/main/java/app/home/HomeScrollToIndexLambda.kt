package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class HomeScrollToIndexLambda(
  val pagerState: PagerState,
  val state: HomeViewState
) : suspend (CoroutineScope) -> Unit {
  /** The decompiled callers' form, with the continuation slot of the suspend lambda. */
  constructor(pagerState: PagerState, state: HomeViewState, continuation: kotlin.coroutines.Continuation<*>?) : this(pagerState, state)

  /**
   * Suspends until the pager animation ends, targeting state.selectedTabIndex.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    pagerState.animateScrollToPage(state.selectedTabIndex)
  }
}
