// Renamed-name hand-ons (not project code) of foundation's pager: horizontalPager is what x0.B_2.a hands on to.
@file:JvmName("PagerNames")

package x0

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun horizontalPager(state: PagerState, modifier: Modifier, pageContent: Function4<PagerScope, Int, Composer, Int, Unit>) {
    HorizontalPager(state, modifier) { page -> pageContent(this, page, currentComposer, 0) }
}
