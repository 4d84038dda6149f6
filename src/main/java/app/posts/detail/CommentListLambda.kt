/*
 * Renders one comment row: invoke receives an item scope and an index, reads comments[index], and
 * picks a view by the comment's type. TEXT and UNLINK comments, and deleted LINK comments, get a
 * factory stored once plus an update lambda rebuilt only when the comment instance changes. A LINK
 * comment that is not deleted also gets a release callback and an update lambda that carries every
 * callback and both MutableState holders. Each branch sits in its own replace group, so a row
 * whose type changes never reads another branch's remembered slots, and any other type emits an
 * empty group.
 */
package app.posts.detail

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.groups.nextGroupRememberedValue
import app.posts.comments.CommentDomainModel
import app.posts.details.PostDetails
import net.cylerel.app.core.enums.posts.CommentType
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import androidx.compose.runtime.shouldExecute

/**
 * Holds every input the row needs as fields, so the lambda object can be remembered and compared
 * by instance; reactionArgs and showReactions go to the link view update as they are.
 */
class CommentListLambda(
    val comments: List<CommentDomainModel>,
    val state: UiState,
    val onContentClick: (ContentDomainModel, PostDetails?) -> Unit,
    val context: Context,
    val onUserClick: (UserSummaryDomainModel) -> Unit,
    val onReactionSelected: (String, ReactionType) -> Unit,
    val onCommentSubmit: (String, String) -> Unit,
    val onLinkClick: (String) -> Unit,
    val onTextChange: (String) -> Unit,
    val reactionArgs: MutableState<NavigationArgs.PostUserReactionArgs?>,
    val showReactions: MutableState<Boolean>
) : (v0.e_2, Int, Composer, Int) -> Unit {

@Suppress("UNCHECKED_CAST")
override fun invoke(itemScope: v0.e_2, index: Int, composer: Composer, changed: Int) {
    // Bits 1–2 of dirty describe the item scope: 0b0100 when composer.changed reports a
    // difference, 0b0010 when it does not; if the caller already set either bit, its value is
    // kept.
    var dirty = if ((changed and 0b0110) == 0) {
        (if (composer.changed(itemScope)) 0b0100 else 0b0010) or changed
    } else {
        changed
    }
    // Bits 4–5 do the same for index. For example, with an unchanged index and a caller value of
    // 0, this adds 0b0001_0000.
    if ((changed and 0b0011_0000) == 0) dirty = dirty or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
    // The first argument is false only when dirty masked with 0b1001_0011 equals 0b1001_0010. That
    // needs bit 0 clear, item scope and index both unchanged, and bit 7 set, which this method
    // never sets itself, so it must come from the caller. Only then may shouldExecute let the row
    // skip via skipToGroupEnd.
    if (composer.shouldExecute((dirty and 0b1001_0011) != 0b1001_0010, dirty and 0b0001)) {
        // Throws if index lies outside comments.
        val comment = comments[index]
        composer.startReplaceGroup(-516874950)
        when (comment.type) {
            CommentType.UNLINK, CommentType.TEXT -> {
                composer.startReplaceGroup(-516876005)
                val fillMaxSize = v0_2.c
                composer.startReplaceGroup(-1540688960)
                // The factory keeps no per-comment data, so it is stored once, when the slot still
                // holds Composer.Empty, and reused afterwards.
                var factory = composer.rememberedValue()
                if (factory === Composer.Empty) {
                    factory = PlainCommentViewFactory
                    composer.updateRememberedValue(factory)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1540683295)
                // changedInstance compares by identity, so a new CommentDomainModel instance with
                // equal data still rebuilds the update lambda.
                val commentChanged = composer.changedInstance(comment)
                var update = composer.rememberedValue()
                if (commentChanged || update === Composer.Empty) {
                    update = PlainCommentViewUpdate(comment)
                    composer.updateRememberedValue(update)
                }
                composer.endReplaceGroup()
                // The casts are unchecked because rememberedValue returns Any?; they hold because
                // these slots are filled only with the objects stored just above.
                androidx.compose.ui.viewinterop.b_2.a(
                    factory as (Context) -> View, fillMaxSize, update as (View) -> Unit, composer, 54, 0
                )
                composer.endReplaceGroup()
            }
            CommentType.LINK -> {
                composer.startReplaceGroup(-516087303)
                // Deleted link comments follow the same shape as the plain branch, but use their
                // own factory, their own update type and separate group keys.
                if (comment.isDeleted) {
                    composer.startReplaceGroup(-516125464)
                    val fillMaxSize = v0_2.c
                    composer.startReplaceGroup(-1540664405)
                    var factory = composer.rememberedValue()
                    if (factory === Composer.Empty) {
                        factory = DeletedCommentViewFactory
                        composer.updateRememberedValue(factory)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1540658255)
                    val commentChanged = composer.changedInstance(comment)
                    var update = composer.rememberedValue()
                    if (commentChanged || update === Composer.Empty) {
                        update = DeletedCommentViewUpdate(comment)
                        composer.updateRememberedValue(update)
                    }
                    composer.endReplaceGroup()
                    androidx.compose.ui.viewinterop.b_2.a(
                        factory as (Context) -> View, fillMaxSize, update as (View) -> Unit, composer, 54, 0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-515359919)
                    // Non-deleted link comments use this modifier instead of the fillMaxSize value
                    // used by the other two branches.
                    val modifier = v0_2.r(v0_2.b(Modifier.Companion, 1.0f), null, 3)
                    composer.startReplaceGroup(-1540638232)
                    var factory = composer.rememberedValue()
                    if (factory === Composer.Empty) {
                        factory = LinkCommentViewFactory
                        composer.updateRememberedValue(factory)
                    }
                    // The release callback, like the factory, is stored once, when the value
                    // obtained through nextGroupRememberedValue is Composer.Empty.
                    var onRelease = nextGroupRememberedValue(-1540557703, composer)
                    if (onRelease === Composer.Empty) {
                        onRelease = LinkCommentViewRelease
                        composer.updateRememberedValue(onRelease)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1540630138)
                    // Non-short-circuit or runs every changed call on each pass, so each call
                    // reads its own slot; short-circuiting would skip reads and misalign the
                    // comparisons that follow.
                    val invalid = composer.changedInstance(state) or composer.changedInstance(comment) or
                            composer.changed(onContentClick) or composer.changedInstance(context) or
                            composer.changed(onUserClick) or composer.changed(onReactionSelected) or
                            composer.changed(onCommentSubmit) or composer.changed(onLinkClick) or
                            composer.changed(onTextChange)
                    var update = composer.rememberedValue()
                    if (invalid || update === Composer.Empty) {
                        // Built into a local first, so the same instance is both stored and used
                        // on this pass.
                        val linkUpdate = LinkCommentViewUpdate(
                            state, comment, onContentClick, onCommentSubmit, onLinkClick, onTextChange,
                            context, onUserClick, onReactionSelected, reactionArgs, showReactions
                        )
                        composer.updateRememberedValue(linkUpdate)
                        update = linkUpdate
                    }
                    composer.endReplaceGroup()
                    // Unlike the other branches, this call also receives the release callback and
                    // the link-specific modifier.
                    androidx.compose.ui.viewinterop.b_2.b(
                        factory as (Context) -> View, modifier, null, onRelease as (View) -> Unit,
                        update as (View) -> Unit, composer, 3126, 4
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            else -> {
                // Other comment types render nothing, but they still open and close a group so the
                // surrounding group structure matches on every pass.
                composer.startReplaceGroup(-512382245)
                composer.endReplaceGroup()
            }
        }
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
}
}
