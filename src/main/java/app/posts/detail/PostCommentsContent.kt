/*
 * Draws the comments screen body inside the given padding and picks one of three states. While
 * state.isLoading is true, a padded BackgroundBox is shown. For unauthenticated users, restricted
 * posts or deleted posts, a single padded text is shown instead. Otherwise it emits a box node
 * holding the list built by a remembered CommentsListContent, then a nested column node with a
 * clickable, clipped text tied to onLinkClick. When showReactions is true, a sheet filled by
 * ReactionsSheetContent follows, and both MutableState holders are passed to the list content and
 * to the sheet content as well as read here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.posts.detail

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import app.auth.AuthState
import app.compose.nodes.applyCompositeKeyHash
import app.posts.comments.CommentDomainModel
import app.posts.details.PostDetails
import app.posts.details.RestrictedPostDetails
import app.search.ui.MultiCaseAction
import app.ui.actions.MutableStateAction
import app.ui.compose.BackgroundBox
import app.ui.modifier.clipToShape
import app.ui.theme.primaryContentColor
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import G0.a
import G0.f
import G0.i
import G0.j

/**
 * Forwards its fields as they are: most go to CommentsListContent, onLinkClick goes to the bottom
 * click action, and onUserClick plus both state holders go to the reactions sheet.
 */
class PostCommentsContent(
    val state: UiState,
    val onContentClick: (ContentDomainModel, PostDetails?) -> Unit,
    val onUserClick: (UserSummaryDomainModel) -> Unit,
    val onReactionSelected: (ReactionType) -> Unit,
    val onCommentSubmit: (String, List<Long>, Long) -> Unit,
    val onRetry: () -> Unit,
    val onLoadMore: () -> Unit,
    val onDeleteComments: (List<Long>) -> Unit,
    val onPageSelected: (Int) -> Unit,
    val onRefresh: () -> Unit,
    val onContentEdit: (ContentDomainModel, CommentDomainModel?) -> Unit,
    val context: Context,
    val onTextChange: (String) -> Unit,
    val onLinkEdit: (String, String) -> Unit,
    val onUserReact: (String, ReactionType) -> Unit,
    val onUrlChange: (String) -> Unit,
    val onEditDone: () -> Unit,
    val reactionArgs: MutableState<NavigationArgs.PostUserReactionArgs?>,
    val showReactions: MutableState<Boolean>,
    val onLinkClick: (String) -> Unit
) : (PaddingValues, Composer, Int) -> Unit {

override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
    // Bits 1–2 record whether paddingValues changed (0b0100) or not (0b0010), unless the caller
    // already set them.
    val dirty = if ((changed and 0b0110) == 0) changed or (if (composer.changed(paddingValues)) 0b0100 else 0b0010) else changed
    // Skips only when the padding is unchanged, the caller has set bit 4, bit 0 is clear and the
    // composer is skipping. state and the callbacks are fields, not parameters, so they play no
    // part in this check.
    if ((dirty and 0b0001_0011) == 0b0001_0010 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val state = this.state
        // Each of the three branches uses its own replace group key, so their slots never mix when
        // the screen moves between states.
        if (state.isLoading) {
            composer.startReplaceGroup(800664180)
            BackgroundBox(androidx.compose.foundation.layout.j0_2.e(v0_2.c, paddingValues), 0.0f, 0L, composer, 0, 6)
            composer.endReplaceGroup()
        } else {
            // as? yields null for anything that is not PostDetails, and == true turns that null
            // into false, so the third test matches only a PostDetails marked deleted.
            if (state.authState == AuthState.UNAUTHENTICATED || 
                state.content is RestrictedPostDetails || 
                (state.content as? PostDetails)?.isDeleted == true) 
            {
                composer.startReplaceGroup(800859108)
                val message = B0.w0_2.k(2131952215, composer)
                val messageStyle = (composer.consume(G0.T6_2.b) as G0.S6_2).i
                val messageColor = (composer.consume(G0.w0_2.a_5) as G0.v0_2).f()
                val fillMaxSize = v0_2.c
                // Passed to j0_2.i as horizontal, vertical, horizontal, vertical, giving 16 on the
                // sides and 8 above and below.
                val horizontalPadding = 16f
                val verticalPadding = 8f
                G0.J6_2.b(
                    message,
                    androidx.compose.foundation.layout.j0_2.i(fillMaxSize, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                    messageColor, 0L, null, null, 0L,
                    U1.h_2(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65016
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(801627567)
                val fillMaxSize = v0_2.c
                val boxModifier = androidx.compose.foundation.layout.j0_2.e(fillMaxSize, paddingValues)
                val boxMeasurePolicy = androidx.compose.foundation.layout.f_2.d(a1.d_2.a_2.a, false)
                // The key hash, composition locals and node modifier are captured before the node
                // starts, so they describe this position in the composition.
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxNodeModifier = androidx.compose.ui.c_2.c(composer, boxModifier)
                val nodeConstructor = y1.e_2.a_2.b_4
                // Outer node holding the comment list and the bottom column
                if (composer.applier == null) {
                    G0.m0_2.e()
                }
                composer.startReusableNode()
                // On first composition the node is created with nodeConstructor; later passes
                // reuse the existing node.
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = y1.e_2.a_2.f
                t1_2.a(composer, setMeasurePolicy, boxMeasurePolicy)
                val setLocals = y1.e_2.a_2.e_4
                t1_2.a(composer, setLocals, boxLocals)
                val setKeyHash = y1.e_2.a_2.g
                // The key hash is written only on insertion or when it differs from the remembered
                // one, which avoids a redundant write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = y1.e_2.a_2.d_4
                t1_2.a(composer, setModifier, boxNodeModifier)
                val noPadding = 0f
                // Takes the four values 0, 8, 0 and 70 in that order; the list gets this padding
                // on its own, apart from the outer paddingValues already applied to the box.
                val listPadding = androidx.compose.foundation.layout.m0_2(noPadding, 8f, noPadding, 70f)
                composer.startReplaceGroup(-1252333222)
                // The list content is rebuilt when any of these inputs changes; otherwise the
                // remembered CommentsListContent instance is reused across recompositions.
                // Non-short-circuit or keeps every changed call running so the slots stay aligned.
                val invalid: Boolean = composer.changedInstance(state) or
                        composer.changed(onContentClick) or
                        composer.changed(onUserClick) or
                        composer.changed(onReactionSelected) or
                        composer.changed(onCommentSubmit) or
                        composer.changed(onRetry) or
                        composer.changed(onLoadMore) or
                        composer.changed(onDeleteComments) or
                        composer.changed(onPageSelected) or
                        composer.changed(onRefresh) or
                        composer.changed(onContentEdit) or
                        composer.changedInstance(context) or
                        composer.changed(onTextChange) or
                        composer.changed(onLinkEdit) or
                        composer.changed(onUserReact) or
                        composer.changed(onUrlChange) or
                        composer.changed(onEditDone)
                var listContent = composer.rememberedValue()
                if (invalid || listContent === Composer.Empty) {
                    listContent = CommentsListContent(
                        state, onContentClick, onUserClick, onReactionSelected, onCommentSubmit, onRetry,
                        onLoadMore, onDeleteComments, onPageSelected, onRefresh, reactionArgs, showReactions,
                        onContentEdit, context, onTextChange, onLinkEdit, onUserReact, onUrlChange, onEditDone
                    )
                    composer.updateRememberedValue(listContent)
                }
                // Unchecked cast from the Any? slot value; the slot only ever receives a
                // CommentsListContent.
                @Suppress("UNCHECKED_CAST")
                val builder = listContent as (Any?) -> Unit
                composer.endReplaceGroup()
                v0.d_2.a(fillMaxSize, null, listPadding, false, null, null, null, false, null, builder, composer, 6, 506)
                val columnMeasurePolicy = androidx.compose.foundation.layout.o_2.a(
                    androidx.compose.foundation.layout.b_2.d, a1.d_2.a_2.n, composer, 54
                )
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                // The column node reuses the constructor and setters captured for the box, and it
                // becomes the box's child because the box node is not ended until after the
                // column.
                val columnNodeModifier = androidx.compose.ui.c_2.c(composer, fillMaxSize)
                // Bottom column with the divider and the button text
                if (composer.applier == null) {
                    G0.m0_2.e()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                t1_2.a(composer, setMeasurePolicy, columnMeasurePolicy)
                t1_2.a(composer, setLocals, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                t1_2.a(composer, setModifier, columnNodeModifier)
                G0.W0_2.a(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                val buttonText = B0.w0_2.k(2131952197, composer)
                val buttonTextStyle = (composer.consume(G0.T6_2.b) as G0.S6_2).j
                val localColors = G0.w0_2.a_5
                val buttonTextColor = primaryContentColor(composer.consume(localColors) as G0.v0_2)
                composer.startReplaceGroup(-532616725)
                // Copied to a local, so the remembered action is keyed on the same reference it
                // captures.
                val onLinkClick = this.onLinkClick
                val clickInvalid = composer.changed(onLinkClick) or composer.changedInstance(state)
                var clickAction = composer.rememberedValue()
                if (clickInvalid || clickAction === Composer.Empty) {
                    // Rebuilt only when onLinkClick or the state instance changes.
                    clickAction = MultiCaseAction(3, onLinkClick, state)
                    composer.updateRememberedValue(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onButtonClick = clickAction as () -> Unit
                composer.endReplaceGroup()
                val clickableModifier = androidx.compose.foundation.b_2.c(7, Modifier.Companion, onButtonClick, null, false)
                // surfaceColor, buttonTextColor and the final background argument all come from
                // the same colors local, read three separate times through composer.consume.
                val surfaceColor = (composer.consume(localColors) as G0.v0_2).i()
                val rectangle = h1.Z_2.a
                // Modifiers wrap from the inside out: clickableModifier, then a_2.a with
                // surfaceColor and rectangle, v0_2.b with 1.0, v0_2.d with 64, j0_2.f with 12,
                // clipToShape with A0.g_2.a(30), and last a_2.a with the colors' a() value.
                val buttonModifier = androidx.compose.foundation.a_2.a(
                    clipToShape(
                        androidx.compose.foundation.layout.j0_2.f(
                            v0_2.d(v0_2.b(androidx.compose.foundation.a_2.a(clickableModifier, surfaceColor, rectangle), 1.0f), 64f),
                            12f
                        ),
                        A0.g_2.a(30)
                    ),
                    (composer.consume(localColors) as G0.v0_2).a(),
                    rectangle
                )
                val horizontalPadding = 16f
                // The text adds 16 and 10 through j0_2.g on top of everything already in
                // buttonModifier.
                G0.J6_2.b(
                    buttonText, androidx.compose.foundation.layout.j0_2.g(buttonModifier, horizontalPadding, 10f), buttonTextColor,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, buttonTextStyle, composer, 0, 0, 65528
                )
                // The first endNode closes the column and the second closes the box; both must run
                // first so the sheet is emitted outside both nodes.
                composer.endNode()
                composer.endNode()
                val showReactions = this.showReactions
                // Reading value during composition subscribes this scope, so a change to
                // showReactions recomposes it and adds or removes the sheet.
                if (showReactions.value) {
                    // horizontalPadding is reused as the first two arguments, with 0 for the next
                    // two.
                    val sheetShape = A0.g_2.b(horizontalPadding, horizontalPadding, 0.0f, 0.0f, 12)
                    val sheetColor = (composer.consume(localColors) as G0.v0_2).i()
                    composer.startReplaceGroup(1411653296)
                    var dismissAction = composer.rememberedValue()
                    // Remembered with no keys, so the first MutableStateAction wrapping
                    // showReactions is kept as long as this group stays in the composition.
                    if (dismissAction === Composer.Empty) {
                        dismissAction = MutableStateAction(showReactions, 2)
                        composer.updateRememberedValue(dismissAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDismiss = dismissAction as () -> Unit
                    composer.endReplaceGroup()
                    val onUserClick = this.onUserClick
                    val reactionArgs = this.reactionArgs
                    // The sheet body is a ReactionsSheetContent wrapped by V0.c_2.c under its own
                    // key, and it receives the same reactionArgs and showReactions holders plus
                    // onUserClick.
                    K0.g3_2.a(
                        onDismiss, fillMaxSize, null, 0.0f, false, sheetShape, sheetColor, 0L, 0.0f, 0L, null, null, null,
                        V0.c_2.c(-884331623, ReactionsSheetContent(reactionArgs, showReactions, onUserClick), composer),
                        composer, 54, 8092
                    )
                }
                // Closes the loaded-branch group only after the sheet, so the sheet's slots belong
                // to that group.
                composer.endReplaceGroup()
            }
        }
    }
}
}
