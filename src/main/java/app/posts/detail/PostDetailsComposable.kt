/*
 * Emits a post details entry as a lazy list item by hosting a PostDetailsItem view inside Compose
 * through AndroidView. The view factory and the release action are each remembered once for this
 * slot. The update binder is also remembered, but it is rebuilt whenever commentState, the view
 * model instance or any passed callback changes, so the hosted view is rebound with the new
 * values. The two reaction sheet states are handed to the binder but are not compared, so a
 * remembered binder keeps the state instances it was built with.
 */
package app.posts.detail

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.beacon.create.ComposableSingletons
import app.posts.details.PostDetails
import app.posts.details.PostDetailsEntry
import app.shared.ViewReleaseAction
import ixdaro.old.MiscViewFactory
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.posts.postdetails.PostDetailsItem

class PostDetailsComposable(
    private val reactionArgsState: MutableState<NavigationArgs.PostUserReactionArgs?>,
    private val reactionVisibleState: MutableState<Boolean>,
    private val onHideClick: () -> Unit,
    private val onShowClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onProfileClick: (UserSummaryDomainModel) -> Unit,
    private val onReactionTypeSelected: (ReactionType) -> Unit,
    private val onSelectionChange: (attrs: List<Long>) -> Unit,
    private val onIndexChange: (index: Int) -> Unit,
    private val onContentAction: (action: ContentDomainModel, PostDetails) -> Unit,
    private val onReactionSummary: (commentUuid: String, List<Long>, Long) -> Unit,
    private val viewModel: PostDetailsViewModel,
    private val commentState: PostDetailsEntry,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, flags: Int): Unit {
        // Compose only when the group cannot be skipped
        if (flags and 17 != 16 || !composer.skipping) {
            val modifier = Modifier.fillMaxWidth(1f).wrapContentHeight()
            // The factory is created only on the first composition of this slot, when
            // rememberedValue returns Composer.Empty, and the stored instance is reused after
            // that.
            composer.startReplaceableGroup(-1540766416)
            var factory = composer.rememberedValue()
            if (factory == Composer.Empty) {
                factory = MiscViewFactory(4)
                composer.updateRememberedValue(factory)
            }
            // Closes the factory group, opens the release group and reads its remembered value
            var onRelease = ComposableSingletons.rememberLambda(-1540706239, composer)
            // Like the factory, the release action is built only when the slot has nothing
            // remembered yet.
            if (onRelease == Composer.Empty) {
                onRelease = ViewReleaseAction(2)
                composer.updateRememberedValue(onRelease)
            }
            // Each replaceable group is identified by its key. The start and end calls must stay
            // paired in this order, or the remembered factory, release action and binder would be
            // read from the wrong slots.
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1540760038)
            // The bitwise or evaluates every changed call, and each call records its current
            // argument in the composer. Short-circuiting would skip those records and leave later
            // comparisons stale. viewModel is compared by identity, and the others by equality.
            val changed = composer.changed(commentState) or composer.changedInstance(viewModel) or
                composer.changed(onContentAction) or composer.changed(onProfileClick) or
                composer.changed(onReactionTypeSelected) or composer.changed(onReactionSummary) or
                composer.changed(onHideClick) or composer.changed(onShowClick) or
                composer.changed(onSelectionChange) or composer.changed(onIndexChange) or
                composer.changed(onRefresh)
            var update = composer.rememberedValue()
            // Example: if only onRefresh is a new lambda, changed is true and a new binder
            // replaces the remembered one. If nothing changed after the first composition, the
            // stored binder is reused.
            if (changed || update == Composer.Empty) {
                update = PostDetailsItemBinder(
                    reactionArgsState = reactionArgsState,
                    reactionVisibleState = reactionVisibleState,
                    onHideClick = onHideClick,
                    onShowClick = onShowClick,
                    onRefresh = onRefresh,
                    onProfileClick = onProfileClick,
                    onLikeClick = onReactionTypeSelected,
                    onIndexChange = onIndexChange,
                    onSelectionChange = onSelectionChange,
                    onContentAction = onContentAction,
                    onReactionSummary = onReactionSummary,
                    viewModel = viewModel,
                    commentState = this.commentState
                )
                composer.updateRememberedValue(update)
            }
            composer.endReplaceableGroup()
            // The remembered values come back untyped, so they are cast to the function types
            // AndroidView takes. The casts are unchecked, so a wrong parameter or return type
            // would fail only when AndroidView calls the function.
            @Suppress("UNCHECKED_CAST")
            AndroidView(
                factory as (Context) -> PostDetailsItem,
                modifier,
                null,
                onRelease as (PostDetailsItem) -> Unit,
                update as (PostDetailsItem) -> Unit,
                composer,
                3126,
                4
            )
        } else {
            // Skipping leaves the previously emitted AndroidView and its bound view as they were.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
