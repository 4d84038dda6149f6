/*
 * Adds the profile header as a single lazy list item. The item hosts an Android header view made
 * by a factory, gives it reset and release hooks, and updates it through a ProfileHeaderBinder
 * built from the state.
 */
package app.profile.content

import app.posts.ui.UserProfileHeaderFactory
import app.di.Reset
import app.di2.Disposed
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.lazy.LazyItemScope

class ProfileHeaderItem(
    private val state: UserProfileViewState,
    private val showHeader: Boolean,
    private val onHeaderAction: () -> Unit,
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) = with(lazyItemScope) {
        AndroidView(
            factory = remember { UserProfileHeaderFactory(8) },
            modifier = v0_2.c,
            onReset = remember { Reset(8) },
            onRelease = remember { Disposed(7) },
            update = remember(state, showHeader, onHeaderAction) {
                // The binder is rebuilt only when the state, the header flag or the callback
                // changes. A change to any of them rebinds the header view with the new values.
                ProfileHeaderBinder(
                    state = state,
                    showHeader = showHeader,
                    onHeaderAction = onHeaderAction
                )
            },
        )
    }
}
