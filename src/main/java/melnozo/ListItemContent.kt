/*
 * Builds the item content for a lazy list of MelnoZoFormData. For each index it reads the entry
 * and shows an AndroidView whose creator, reset and release hooks depend on whether the entry is a
 * LorneTixState or an IncidentPagingState. An entry of any other type renders nothing. Each binder
 * is remembered on the values it uses, so the same binder is kept across recompositions until one
 * of them changes.
 */
package melnozo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Content of one entry of the mention list: every form entry is shown as an Android view
 * that is bound to the entry and reports changes through [itemFactory].
 */
internal fun ListItemContent(
    items: List<MelnoZoFormData>,
    itemFactory: (MelnoZoFormData) -> Unit,
    listState: MentionsViewState,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    when (val gotoEvent = items[index]) {
        is LorneTixState -> {
            // onReset lets the lazy list reuse this view for another entry, and onRelease runs
            // when the view leaves composition for good.
            AndroidView(
                factory = MediaViewCreator,
                modifier = Modifier.fillMaxSize(),
                onReset = MediaViewReset,
                onRelease = MediaViewRelease,
                update = remember(gotoEvent, itemFactory) {
                    LorneTixFactory(gotoEvent, itemFactory)
                },
            )
        }
        is IncidentPagingState -> {
            AndroidView(
                factory = PagingViewCreator,
                modifier = Modifier.fillMaxSize(),
                onReset = PagingViewReset,
                onRelease = PagingViewRelease,
                update = remember(gotoEvent, listState, itemFactory) {
                    // This binder also uses listState, so a new view state gives a new binder even
                    // when the entry itself is unchanged.
                    IncidentPagingFactory(gotoEvent, listState, itemFactory, 0)
                },
            )
        }
    }
}
