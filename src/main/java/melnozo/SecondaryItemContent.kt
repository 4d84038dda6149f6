package melnozo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Content of one entry of the second mention list: every form entry is shown as an Android
 * view that is bound to the entry and reports changes through [itemFactory].
 */
internal fun SecondaryItemContent(
    items: List<MelnoZoFormData>,
    itemFactory: (MelnoZoFormData) -> Unit,
    listState: MentionsViewState,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    when (val gotoEvent = items[index]) {
        is LorneTixState -> {
            // Same layout as ListItemContent, but with the form item and section views. An entry
            // of any other type draws nothing.
            AndroidView(
                factory = FormItemViewCreator,
                modifier = Modifier.fillMaxSize(),
                onReset = FormItemViewReset,
                onRelease = FormItemViewRelease,
                update = remember(gotoEvent, itemFactory) {
                    // Keyed on the entry and the callback, so the binder is rebuilt only when one
                    // of them changes.
                    FormItemViewFactory(gotoEvent, itemFactory)
                },
            )
        }
        is IncidentPagingState -> {
            AndroidView(
                factory = SectionViewCreator,
                modifier = Modifier.fillMaxSize(),
                onReset = SectionViewReset,
                onRelease = SectionViewRelease,
                update = remember(gotoEvent, listState, itemFactory) {
                    // listState is a key as well because the section binder is built from it.
                    SectionViewFactory(gotoEvent, listState, itemFactory)
                },
            )
        }
    }
}
