package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class HomeScrollToIndexLambda(
  val pagerState: PagerState,
  val state: HomeViewState
) : suspend (CoroutineScope) -> Unit {
  /**
   * Suspends until the pager animation ends, targeting state.selectedTabIndex.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    pagerState.animateScrollToPage(state.selectedTabIndex)
  }
}
